/*
 * Lists the home tiles as rows, each with an icon, a title and a check box for the tile's
 * visibility. Every bind reads the box state from the "homeTiles" preferences. It also attaches a
 * TileVisibilityListener that writes changes back under the same key. TileTouchCallback reorders
 * the tiles list in place as rows are dragged, so the adapter always shows the current order.
 */
package app.home.rearrange;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.home.menu.HomeItem;
import app.util.AppUtils;

import com.renbeto.scrapguide.R;

import java.util.ArrayList;

public class HomeRearrangeAdapter extends RecyclerView.Adapter {

    public ArrayList<HomeItem> tiles;
    public Context context;
    public SharedPreferences.Editor prefsEditor;

    public static class TileViewHolder extends RecyclerView.ViewHolder{

        public TextView nameView;
        public ImageView imageView;
        public CheckBox checkBox;

        public TileViewHolder(View itemView, final OnTileClickListener listener){
            super(itemView);
            imageView = itemView.findViewById(R.id.imageViewItem);
            nameView = itemView.findViewById(R.id.textViewName);
            checkBox = itemView.findViewById(R.id.checkBoxRearrange);

            itemView.setOnClickListener(new View.OnClickListener(){

                public void onClick(View v){
                    if(listener != null){
                        int listenerPos = getAdapterPosition();
                        // A holder that is being removed or is not yet laid out has no position
                        // and passes no click on.
                        if(listenerPos != RecyclerView.NO_POSITION){
                            listener.onTileClick(listenerPos);
                        }
                    }
                }
            });
        }
    }

    public HomeRearrangeAdapter(ArrayList<HomeItem> tiles, Context context) {
        this.tiles = tiles;
        this.context = context;
    }

    public int getItemCount(){
        return tiles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TileViewHolder tileHolder = (TileViewHolder) holder;

        HomeItem current = tiles.get(position);

        tileHolder.nameView.setText(current.title);
        tileHolder.imageView.setImageResource(current.iconResource);
        // The listener is replaced before setChecked, so any change event setChecked raises goes
        // to this tile's listener, which only writes back the value just read. A recycled holder's
        // old listener would write it under another tile's key.
        tileHolder.checkBox.setOnCheckedChangeListener(new TileVisibilityListener(this,current));
        String key = AppUtils.appendTwo(new StringBuilder(),current.key,"_tile_vis");
        // A tile with no stored value shows as checked, since getBoolean falls back to true.
        tileHolder.checkBox.setChecked(context.getSharedPreferences("homeTiles", Context.MODE_PRIVATE).getBoolean(key,true));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppUtils.inflateLayout(parent, R.layout.adapter_home_rearrange_layout, parent, false);
        return new TileViewHolder(view,null);
    }

    public interface OnTileClickListener{
        void onTileClick(int pos);
    }

}
