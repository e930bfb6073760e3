/*
 * Builds the tutorials screen. onCreateView fills a list of four TutorialItems, each naming an
 * activity class, and shows them in a vertical RecyclerView through a TutorialsAdapter. A click
 * reports the row position; the fragment looks up that item in the same list, starts its activity,
 * and asks MainActivity for a short vibration. onResume reports the screen to Firebase Analytics.
 */
package app.ui.tutorials;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbeto.scrapguide.MainActivity;
import com.renbeto.scrapguide.R;
import com.renbeto.scrapguide.ui.More.tutorials.tutorials.TutorialLogicGate;
import com.renbeto.scrapguide.ui.More.tutorials.tutorials.TutorialMemory;
import com.renbeto.scrapguide.ui.More.tutorials.tutorials.TutorialTimer;
import com.renbeto.scrapguide.ui.More.tutorials.tutorials.commands.TutorialCommands;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

public class TutorialsFragment extends Fragment {

    public RecyclerView recyclerView;
    public TutorialsAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        TutorialsViewModel slideshowViewModel =
                new ViewModelProvider(this).get(TutorialsViewModel.class);
        View root = inflater.inflate(R.layout.fragment_tutorials, container, false);

        // Add every tutorial to the list
        ArrayList<TutorialItem> originalList = new ArrayList<>();

        // The list is not sorted, so the order of these calls is the order shown on screen.
        originalList.add(new TutorialItem(R.drawable.item_logic_gate, getResources().getString(R.string.item_logic_gate), getResources().getString(R.string.tutorial_logic_gate_description), TutorialLogicGate.class));
        originalList.add(new TutorialItem(R.drawable.tutorial_memory, getResources().getString(R.string.tutorial_memory), getResources().getString(R.string.tutorial_memory_description), TutorialMemory.class));
        originalList.add(new TutorialItem(R.drawable.item_timer, getResources().getString(R.string.item_timer), getResources().getString(R.string.tutorial_timer_description), TutorialTimer.class));
        originalList.add(new TutorialItem(R.drawable.ic_code_24dp, getResources().getString(R.string.tutorial_commands), getResources().getString(R.string.tutorial_commands_description), TutorialCommands.class));

        FirebaseCrashlytics.getInstance().log("Tutorial Fragment added Tutorials");

        // Set up the RecyclerView
        recyclerView = root.findViewById(R.id.recylcerViewTutorials);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        // The adapter keeps this list instance, so positions it reports match indices into
        // originalList.
        adapter = new TutorialsAdapter(originalList, getContext());

        // Set the LayoutManager to the RecyclerView
        recyclerView.setLayoutManager(layoutManager);

        // Add the Adapter to the RecyclerView
        recyclerView.setAdapter(adapter);

        // Set the click listener which opens the selected tutorial
        adapter.listener = new TutorialsAdapter.TutorialClickListener() {
            // Each view holder keeps the listener it was given at creation, so this must be set
            // before the first layout pass creates holders.
            @Override
            public void onTutorialClick(int position) {
                // An explicit intent for the stored class; that class must be an activity declared
                // in the manifest, or startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(getContext(), originalList.get(position).target);
                startActivity(intent);

                ((MainActivity) getActivity()).vibrateShort(false);
            }

        };

        return root;
    }

    @Override
    public void onResume() {
        // Fragment requires the super call; without it the framework throws an exception.
        super.onResume();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // The simple class name serves as both the screen name and the screen class reported to
        // Analytics.
        mFirebaseAnalytics.setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());
    }
}
