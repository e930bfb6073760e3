/*
 * Fills home menu rows with each HomeItem's title and icon, and turns a row click into an action
 * chosen by the tile's key. The action may be navigation to the "more" screen with a tab number,
 * the items or raid calculator screens, a web page, or the notepad activity. The click path needs
 * clickListener to be a HomeFragment.MenuClickListener: its fragment field supplies the activity,
 * the tiles list and openUrl. clickListener is read when holders are created, so it must be set
 * before the RecyclerView creates rows. Holders made while it is null ignore clicks.
 */
package app.home.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.renbeto.scrapguide.MainActivity;
import com.renbeto.scrapguide.R;
import com.renbeto.scrapguide.ui.home.HomeFragment;
import com.renbeto.scrapguide.ui.notepad.NotepadActivity;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Shows home menu rows. Clicks are resolved against the fragment's tiles, not against this
 * adapter's items.
 */
public class HomeAdapter extends RecyclerView.Adapter {

    /**
     * The list is held by reference, and its order sets the row order.
     */
    public ArrayList<HomeItem> items;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public HomeClickListener clickListener;

    public HomeAdapter(ArrayList<HomeItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils.inflateLayout(parent, R.layout.adapter_home_layout, parent, false);
        // Each holder keeps the listener value it was given here, so reassigning clickListener
        // later does not affect rows already created.
        HomeViewHolder homeViewHolder = new HomeViewHolder(view, clickListener);
        return homeViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates HomeViewHolder instances.
        HomeViewHolder holder = (HomeViewHolder) viewHolder;
        HomeItem item = items.get(position);
        holder.name.setText(item.title);
        // iconResource is used directly as a drawable resource id.
        holder.icon.setImageResource(item.iconResource);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The class is static, so it cannot reach the adapter's items. This is why clicks are resolved
     * through the listener's fragment instead.
     */
    public static class HomeViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView name;

        public HomeViewHolder(final View v, final HomeClickListener clickListener) {
            super(v);
            icon = v.findViewById(R.id.imageViewItem);
            name = (TextView) v.findViewById(R.id.textViewName);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener makes the click do nothing at all, not even the vibration.
                    if (clickListener != null) {
                        int pos = getAdapterPosition();
                        // NO_POSITION means the holder has no usable adapter position, such as
                        // after its item was removed or while a layout update is pending. Looking
                        // up a tile then would index out of range.
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // This cast throws a ClassCastException if any other HomeClickListener
                        // implementation was supplied.
                        HomeFragment fragment = ((HomeFragment.MenuClickListener) clickListener).fragment;
                        ((MainActivity) fragment.getActivity()).vibrateShort(false);
                        // pos indexes fragment.tiles, so that list must hold the same items in
                        // the same order as this adapter's items. A short vibration comes before the
                        // switch, for every key including unknown ones.
                        String key = fragment.tiles.get(pos).key;
                        // Each home item key opens a tab, screen, activity or web page
                        switch (key) {
                            // "locations", "creatures", "chestloot" and "tutorials" all go to the
                            // same "more" destination and differ only in the tabNumber they pass:
                            // 3, 4, 1 and 2.
                            case "locations": {
                                MainActivity activity = (MainActivity) fragment.getActivity();
                                // Throws a NullPointerException if the fragment is no longer
                                // attached to an activity.
                                Objects.requireNonNull(activity);
                                NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);
                                Bundle bundle = new Bundle();
                                bundle.putInt("tabNumber", 3);
                                // Null navigation options mean the action's default transition is
                                // used.
                                controller.navigate(R.id.action_nav_home_to_nav_more, bundle, null);
                                break;
                            }
                            case "reddit":
                                // Web keys pass a fixed URL to the fragment's openUrl and do not
                                // navigate.
                                fragment.openUrl("https://www.reddit.com/r/scrapguide/");
                                break;
                            case "items": {
                                MainActivity activity = (MainActivity) fragment.getActivity();
                                Objects.requireNonNull(activity);
                                Navigation.findNavController(activity, R.id.nav_host_fragment)
                                        .navigate(R.id.action_nav_home_to_nav_Items, null, null);
                                break;
                            }
                            case "raidCalc": {
                                MainActivity activity = (MainActivity) fragment.getActivity();
                                Objects.requireNonNull(activity);
                                Navigation.findNavController(activity, R.id.nav_host_fragment)
                                        .navigate(R.id.action_nav_home_to_nav_raidCalc, null, null);
                                break;
                            }
                            case "steam":
                                fragment.openUrl("https://store.steampowered.com/newshub/app/387990");
                                break;
                            case "creatures": {
                                MainActivity activity = (MainActivity) fragment.getActivity();
                                Objects.requireNonNull(activity);
                                NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);
                                Bundle bundle = new Bundle();
                                bundle.putInt("tabNumber", 4);
                                controller.navigate(R.id.action_nav_home_to_nav_more, bundle, null);
                                break;
                            }
                            case "chestloot": {
                                MainActivity activity = (MainActivity) fragment.getActivity();
                                Objects.requireNonNull(activity);
                                NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);
                                Bundle bundle = new Bundle();
                                bundle.putInt("tabNumber", 1);
                                controller.navigate(R.id.action_nav_home_to_nav_more, bundle, null);
                                break;
                            }
                            case "clothing": {
                                MainActivity activity = (MainActivity) fragment.getActivity();
                                Objects.requireNonNull(activity);
                                Navigation.findNavController(activity, R.id.nav_host_fragment)
                                        .navigate(R.id.action_nav_home_to_nav_more, null, null);
                                break;
                            }
                            case "tutorials": {
                                MainActivity activity = (MainActivity) fragment.getActivity();
                                Objects.requireNonNull(activity);
                                NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);
                                Bundle bundle = new Bundle();
                                bundle.putInt("tabNumber", 2);
                                controller.navigate(R.id.action_nav_home_to_nav_more, bundle, null);
                                break;
                            }
                            case "notepad": {
                                // The notepad opens as a separate activity, not as a navigation
                                // destination, using the fragment's context.
                                Intent intent = new Intent(fragment.getContext(), NotepadActivity.class);
                                fragment.startActivity(intent);
                                break;
                            }
                            // An unknown key does nothing beyond the vibration above.
                            default:
                                break;
                        }
                    }
                }
            });
        }



    }

    /**
     * This interface declares no methods. Clicks only work through the concrete
     * HomeFragment.MenuClickListener type, which the holder casts to.
     */
    public interface HomeClickListener {
    }
}
