/*
 * Builds a fixed list of six creatures from string and drawable resources and shows them with
 * CreatureAdapter in a vertical RecyclerView. A click listener on the adapter looks up the
 * creature by position in the same list and opens a full-screen dialog with its image, name,
 * description and up to three drops. In that dialog, CreatureBackListener closes it and
 * CreatureDropsListener expands or collapses the drops section. On resume, the fragment reports
 * itself to Firebase Analytics as the current screen.
 */
package app.creatures;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.overscroll.OverscrollEffectFactory;

import com.renbeto.scrapguide.MainActivity;
import com.renbeto.scrapguide.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

/**
 * Fragment that displays information about creatures
 */
public class CreaturesFragment extends Fragment {

    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public CreatureAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        CreaturesViewModel creaturesViewModel = new ViewModelProvider(this).get(CreaturesViewModel.class);
        View root = inflater.inflate(R.layout.fragment_creatures, container, false);

        // Final so the click listener below can index it; the adapter holds this same list, so a
        // click position maps straight to an entry here.
        final ArrayList<Creature> creatures = new ArrayList<>();
        // Each Creature takes an image, a name, a description, an int, a string value, three drop
        // names, three drop images and three drop probabilities. An absent drop is passed as a
        // null name and null probability with ic_warning_black_24dp as its image, as in the third
        // slot here; the dialog decides by the null name.
        creatures.add(new Creature(R.drawable.totebot, getString(R.string.creatures_totebot), getResources().getString(R.string.creatures_totebot_description), 15, "15", getResources().getString(R.string.item_circuit_board), getResources().getString(R.string.item_totebot_head_blip), null, R.drawable.item_circuit_board, R.drawable.item_totebot_head_blip, R.drawable.ic_warning_black_24dp, getResources().getString(R.string.creatures_always), getResources().getString(R.string.creatures_rare), null));
        creatures.add(new Creature(R.drawable.haybot, getString(R.string.creatures_haybot), getResources().getString(R.string.creatures_haybot_description), 25, "20 - 30", getResources().getString(R.string.item_scrap_metal), getResources().getString(R.string.item_circuit_board), getResources().getString(R.string.item_component_kit), R.drawable.item_scrap_metal_unrefined, R.drawable.item_circuit_board, R.drawable.item_component_kit, getResources().getString(R.string.creatures_always), getResources().getString(R.string.creatures_common), getResources().getString(R.string.creatures_uncommon)));
        creatures.add(new Creature(R.drawable.tapebot, getString(R.string.creatures_tapebot), getResources().getString(R.string.creatures_tapebot_description), 10, "55 -  62", getResources().getString(R.string.item_battery), getResources().getString(R.string.item_component_kit), null, R.drawable.item_battery, R.drawable.item_component_kit, R.drawable.ic_warning_black_24dp, getResources().getString(R.string.creatures_common), getResources().getString(R.string.creatures_uncommon), null));
        creatures.add(new Creature(R.drawable.farmbot, getString(R.string.creatures_farmbot), getResources().getString(R.string.creatures_farmbot_description), 400, "10 - 35", getResources().getString(R.string.item_warehouse_key), getResources().getString(R.string.item_component_kit), getResources().getString(R.string.item_circuit_board), R.drawable.item_warehouse_key, R.drawable.item_component_kit, R.drawable.item_circuit_board, getResources().getString(R.string.creatures_always), getResources().getString(R.string.creatures_common), getResources().getString(R.string.creatures_uncommon)));
        creatures.add(new Creature(R.drawable.woc, getResources().getString(R.string.creature_woc), getResources().getString(R.string.creatures_woc_description), 50, "0", getResources().getString(R.string.item_woc_steak), null, null, R.drawable.item_woc_steak, R.drawable.ic_warning_black_24dp, R.drawable.ic_warning_black_24dp, getResources().getString(R.string.creatures_always), null, null));
        // Glowb has no drops at all, so its null first drop hides the whole drops card.
        creatures.add(new Creature(R.drawable.glowb, getResources().getString(R.string.creature_glowb), getResources().getString(R.string.creatures_glowb_description), 25, "0", null, null, null, R.drawable.ic_warning_black_24dp, R.drawable.ic_warning_black_24dp, R.drawable.ic_warning_black_24dp, null, null, null));



        recyclerView = root.findViewById(R.id.recylcerViewCreatures);
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new CreatureAdapter(creatures, getContext());

        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip a
        // full re-measure on such changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Overscroll at the list edges uses effects from OverscrollEffectFactory instead of the
        // default ones.
        recyclerView.setEdgeEffectFactory(new OverscrollEffectFactory());

        FirebaseCrashlytics.getInstance().log("CreaturesFragment added Creatures");

        // Set after setAdapter but before any row exists: holders are created during layout, which
        // runs after this method returns, and onCreateViewHolder passes this listener to each one.
        adapter.listener = new CreatureAdapter.CreatureClickListener() {
            // Opens a full screen dialog with the details and drops of the clicked creature
            @Override
            public void onCreatureClick(int position) {
                Log.i("test", creatures.get(position).name);
                Creature creature = creatures.get(position);

                // A new dialog is built for each click, tied to the host activity.
                Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Cancelable, so the system back key also dismisses it, not only the back button
                // view.
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_creature_info);
                // A transparent window background and match-parent size let the dialog layout fill
                // the screen with its own styling.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The style is written into the window attributes before show, so the enter and
                // exit animations come from it.
                dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

                ImageView backButton = dialog.findViewById(R.id.creatureBackButton);
                backButton.setOnClickListener(new CreatureBackListener(CreaturesFragment.this, dialog));
                ImageView creatureImage = dialog.findViewById(R.id.creatureImage);
                creatureImage.setImageResource(creature.imageResId);
                TextView creatureName = dialog.findViewById(R.id.creatureName);
                creatureName.setText(creature.name);
                TextView creatureDescription = dialog.findViewById(R.id.creature_TextViewDescription);
                creatureDescription.setText(creature.description);

                ImageView expandArrow = dialog.findViewById(R.id.creaturesDropsExtendArrow);
                // The arrow both triggers the toggle and receives the new up or down icon.
                expandArrow.setOnClickListener(new CreatureDropsListener(CreaturesFragment.this, dialog, expandArrow));

                TextView dropText1 = dialog.findViewById(R.id.creatureDropText1);
                TextView dropText2 = dialog.findViewById(R.id.creatureDropText2);
                TextView dropText3 = dialog.findViewById(R.id.creatureDropText3);
                ImageView dropImage1 = dialog.findViewById(R.id.creatureDropImage1);
                ImageView dropImage2 = dialog.findViewById(R.id.creatureDropImage2);
                ImageView dropImage3 = dialog.findViewById(R.id.creatureDropImage3);
                TextView dropProbability1 = dialog.findViewById(R.id.creatureDropProbability1);
                TextView dropProbability2 = dialog.findViewById(R.id.creatureDropProbability2);
                TextView dropProbability3 = dialog.findViewById(R.id.creatureDropProbability3);
                CardView dropsCard = dialog.findViewById(R.id.creaturesDropsCard);

                // The first slot decides the card: null hides the entire drops card, so later
                // slots are never seen; a value fills the first row.
                if (creature.drop1 != null) {
                    dropText1.setText(creature.drop1);
                    dropImage1.setImageResource(creature.dropImage1);
                    dropProbability1.setText(creature.dropProbability1);
                } else {
                    dropsCard.setVisibility(View.GONE);
                }
                // The second and third slots hide only their own text, image and probability
                // views, so Woc, with one drop, shows just the first row and Totebot loses its
                // third.
                if (creature.drop2 != null) {
                    dropText2.setText(creature.drop2);
                    dropImage2.setImageResource(creature.dropImage2);
                    dropProbability2.setText(creature.dropProbability2);
                } else {
                    dropText2.setVisibility(View.GONE);
                    dropImage2.setVisibility(View.GONE);
                    dropProbability2.setVisibility(View.GONE);
                }
                if (creature.drop3 != null) {
                    dropText3.setText(creature.drop3);
                    dropImage3.setImageResource(creature.dropImage3);
                    dropProbability3.setText(creature.dropProbability3);
                } else {
                    dropText3.setVisibility(View.GONE);
                    dropImage3.setVisibility(View.GONE);
                    dropProbability3.setVisibility(View.GONE);
                }

                // The host is cast to MainActivity, so this fragment must live in that activity or
                // the click throws ClassCastException.
                dialog.show();
                ((MainActivity) getActivity()).vibrateShort(false);
            }
        };

        return root;
    }

    @Override
    public void onResume() {
        // The analytics instance is fetched before super.onResume. The screen is then reported
        // with the simple class name, CreaturesFragment, as both the screen name and the class
        // override.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getContext());
        super.onResume();
        analytics.setCurrentScreen(getActivity(), getClass().getSimpleName(),
                                    getClass().getSimpleName());
    }
}
