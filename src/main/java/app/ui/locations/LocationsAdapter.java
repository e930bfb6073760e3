package app.ui.locations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.renbeto.scrapguide.R;

import java.util.ArrayList;

/**
 * Each row shows a name and an image whose size depends on the heap free when this adapter was
 * built.
 */
public class LocationsAdapter extends RecyclerView.Adapter<LocationsAdapter.LocationViewHolder> {

    // The listener which is notified of clicks on RecyclerView items
    public LocationClickListener listener;

    public Context context;

    // The ArrayList with every location saved as a class
    public ArrayList<LocationItem> locations;

    /**
     * RecyclerView never binds when getItemCount is 0, so the division by locations.size() below
     * never sees an empty list.
     */
    @Override
    public void onBindViewHolder(LocationViewHolder viewHolder, int position) {
        // Get the actual element of the RecyclerView and save it as LocationViewHolder
        LocationViewHolder currentItem = viewHolder;

        // Get the item at the position of the current RecyclerView item and save it as LocationItem
        LocationItem item = locations.get(position);

        // Share the available RAM among the items
        double size = (double) availableMemory / locations.size(); // Image size

        // size is each item's share in MB, e.g. 10 MB over 17 items gives 0.59. When it is too
        // small for any image, the toast shows at most once per adapter.
        if (size<=0.10 && !ramWarningShown) {
            Toast.makeText(context, context.getString(R.string.images_diabled_ram), Toast.LENGTH_SHORT).show();
            ramWarningShown = true;
        }

        Log.i("size", size+"");

        String percentage;

        // If there is enough RAM, set a scaled image to the imageView, else hide the imageView
        if (size>0.30) {
            currentItem.imageView.setImageBitmap(loadScaledBitmap(item.imageRes, 400,225));
            percentage = "25%";
        } else if (size>0.10){
            currentItem.imageView.setImageBitmap(loadScaledBitmap(item.imageRes, 160, 90));
            percentage = "10%";
        } else {
            currentItem.imageView.setVisibility(View.GONE);
            percentage = "disabled";
        }

        Log.i("size", percentage);

        // The row shows only the name; the description appears in the dialog opened on click.
        currentItem.nameView.setText(item.name);
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Create a variable that contains the View from the RecyclerView
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_locations_layout, parent, false);

        //Returns the LocationViewHolder of the View that was just saved
        return new LocationViewHolder(view, listener);
    }

    public interface LocationClickListener {
        void onLocationClick(int position);
    }

    /**
     * The listener is captured when the holder is created, so assigning the adapter's listener
     * field later does not reach holders that already exist.
     */
    public static class LocationViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView nameView;

        public LocationViewHolder(View itemView, final LocationClickListener listener) {

            // Add the actual Layout to the ViewHolder by default
            super(itemView);

            imageView = itemView.findViewById(R.id.imageViewLocation);
            nameView = itemView.findViewById(R.id.textViewLocation);

            // Create the listener for a click
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position;
                    // Check if the listener is null to avoid NullPointerException
                    if (listener !=null) {
                        // Get the position of the actual item
                        position = getAdapterPosition();
                        // Check if the item exists
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onLocationClick(position);
                        }
                    }
                }
            });
        }
    }

    /**
     * Keeps the list by reference; it must not be reordered after this without notifying the
     * adapter, or positions and rows drift apart.
     */
    public LocationsAdapter(ArrayList<LocationItem> locationlist, Context context) {
        this.locations = locationlist;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    // Set some RAM related variables (in MB)
    public final Runtime runtime = Runtime.getRuntime();
    /**
     * Field initializers run before the constructor body, so these values are sampled once per
     * adapter and never refreshed. All are whole MB, truncated: max 256 and used 40 give available
     * 216, which bind splits over 17 items as 12 each.
     */
    public final long usedMemory = (runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024);
    public final long maxMemory = runtime.maxMemory() / (1024 * 1024);
    public final long availableMemory = maxMemory - usedMemory;

    // Indicates whether the ram warning has already been shown
    public boolean ramWarningShown = false;

    /**
     * Method for loading resized bitmaps.
     *
     * @param resId     -> Resource ID of the image
     * @param newWidth  -> Scaled width of the picture
     * @param newHeight -> Scaled height of the picture
     * @return Decoded and scaled bitmap.
     */
    public Bitmap loadScaledBitmap(int resId, int newWidth, int newHeight) {

        // Decode the resource into a bitmap
        Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(), resId);

        BitmapFactory.Options options = new BitmapFactory.Options();

        // The whole resource is decoded at full size first, so for a moment both bitmaps are held.
        // The output is forced to the given size (both 400x225 and 160x90 are 16:9), stretching
        // any source with another ratio.
        return Bitmap.createScaledBitmap(mBitmap, newWidth, newHeight, true);
    }

}
