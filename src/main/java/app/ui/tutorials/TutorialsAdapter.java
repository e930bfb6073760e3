package app.ui.tutorials;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbeto.scrapguide.R;

import java.util.ArrayList;

public class TutorialsAdapter extends RecyclerView.Adapter<TutorialsAdapter.TutorialViewHolder> {

    // The listener which is notified of clicks on RecyclerView items
    public TutorialClickListener listener;

    // The ArrayList with every tutorial saved as a class
    public ArrayList<TutorialItem> items;

    /**
     * Images are set straight from the resource at full size; no memory-based scaling as in the
     * locations list.
     */
    @Override
    public void onBindViewHolder(TutorialViewHolder viewHolder, int position) {
        // Get the actual element of the RecyclerView and save it as TutorialViewHolder
        TutorialViewHolder currentItem = viewHolder;

        // Get the item at the position of the current RecyclerView item and save it as TutorialItem
        TutorialItem item = items.get(position);

        currentItem.nameView.setText(item.name);
        currentItem.descriptionView.setText(item.description);
        currentItem.imageView.setImageResource(item.imageRes);
    }

    @Override
    public TutorialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Create a variable that contains the View from the RecyclerView
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tutorial_layout, parent, false);

        //Returns the TutorialViewHolder of the View that was just saved
        return new TutorialViewHolder(view, listener);
    }

    public interface TutorialClickListener {
        void onTutorialClick(int position);
    }

    /**
     * The listener is captured at creation; assigning the adapter's listener field later does not
     * reach existing holders.
     */
    public static class TutorialViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView nameView;
        public TextView descriptionView;
        public ScrollView scrollView;

        public TutorialViewHolder(View itemView, final TutorialClickListener listener) {

            // Add the actual Layout to the ViewHolder by default
            super(itemView);
            imageView = itemView.findViewById(R.id.imageViewItem);
            nameView = itemView.findViewById(R.id.textViewName);
            descriptionView = itemView.findViewById(R.id.textViewDescription);

            // A touch on the description also counts as a click on the item
            scrollView = itemView.findViewById(R.id.scrollView);
            // Fires when a tap on the description ends; a gesture that moves, such as a scroll,
            // is no click. Returning false leaves the event to the ScrollView, so it
            // can still scroll.
            final GestureDetector tapDetector = new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    return true;
                }
            });
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (tapDetector.onTouchEvent(event)) {
                        if (listener != null) {
                            int position = getAdapterPosition();
                            if (position != RecyclerView.NO_POSITION) {
                                listener.onTutorialClick(position);
                            }
                        }
                    }
                    return false;
                }
            });

            // Create the listener for a click
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position;
                    // Check if the listener is null to avoid NullPointerException
                    if (listener != null) {
                        // Get the position of the actual item
                        position = getAdapterPosition();
                        // Check if the item exists
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onTutorialClick(position);
                        }
                    }
                }
            });
        }
    }


    /**
     * Only the list reference is kept; the context argument is not stored.
     */
    public TutorialsAdapter(ArrayList<TutorialItem> itemList, Context context) {
        this.items = itemList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
