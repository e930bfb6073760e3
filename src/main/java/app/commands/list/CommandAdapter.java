/*
 * Binds a list of Command entries to RecyclerView rows and reports row clicks to a
 * CommandClickListener. onCreateViewHolder inflates a row and wraps it in a CommandViewHolder,
 * which finds its three views once. onBindViewHolder fills in the text, picks an icon by game mode
 * and slides the row in from the bottom. lastAnimatedPosition is shared across all binds, so a row
 * animates only the first time the list reaches it while moving down. A click is resolved against
 * the same commands list by the holder's current adapter position.
 */
package app.commands.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbeto.scrapguide.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CommandAdapter extends RecyclerView.Adapter {

    /**
     * The list is held by reference, so the rows shown and the click lookups both follow whatever
     * the caller later puts in it.
     */
    public final List<app.commands.list.Command> commands;
    public final CommandClickListener listener;
    public final Context context;
    /**
     * Holds the highest position animated so far. Starting at -1 lets position 0 animate on its
     * first bind.
     */
    public int lastAnimatedPosition;

    /**
     * context is not null-checked like the other two arguments. It is only used to load the
     * slide-in animation.
     */
    public CommandAdapter(List<app.commands.list.Command> dataSet, CommandClickListener listener, Context context) {
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.commands = dataSet;
        this.listener = listener;
        this.context = context;
        lastAnimatedPosition = -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_command_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new CommandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CommandViewHolder instances.
        CommandViewHolder commandViewHolder = (CommandViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(commandViewHolder, "viewHolder");
        commandViewHolder.commandText.setText(commands.get(position).chatCommand);
        commandViewHolder.descriptionText.setText(commands.get(position).description);
        // Switching on a null gameMode throws a NullPointerException. A mode with no case here
        // leaves the recycled image as it was.
        switch(this.commands.get(position).gameMode) {
            case SURVIVAL:
                commandViewHolder.modeImage.setImageResource(R.drawable.commands_icon_survival_mode);
                break;
            case CREATIVE:
                commandViewHolder.modeImage.setImageResource(R.drawable.commands_icon_creative_mode);
                break;
            case CHALLENGE:
                commandViewHolder.modeImage.setImageResource(R.drawable.commands_icon_challenge_mode);
                break;
        }

        View itemView = commandViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
        Animation animation;
        // Only animate items further down than any already shown
        if (position > lastAnimatedPosition) {
            animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom);
            Intrinsics.checkNotNullExpressionValue(animation, "AnimationUtils.loadAnima\u2026, R.anim.slide_in_bottom)");
            itemView.startAnimation(animation);
            // For example, binding positions 0 to 5 animates each one and leaves this at 5.
            // Scrolling back to position 2 then binds it without animation, because the value only
            // grows.
            lastAnimatedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return commands.size();
    }

    /**
     * The holder is an inner class so that it can read the adapter's commands and listener when a
     * row is clicked.
     */
    public final class CommandViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView commandText;
        public final TextView descriptionText;
        public final ImageView modeImage;

        public CommandViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View commandView = view.findViewById(R.id.textViewCommand);
            Intrinsics.checkNotNullExpressionValue(commandView, "view.findViewById(R.id.textViewCommand)");
            this.commandText = (TextView)commandView;
            View descriptionView = view.findViewById(R.id.textViewDescription);
            Intrinsics.checkNotNullExpressionValue(descriptionView, "view.findViewById(R.id.textViewDescription)");
            this.descriptionText = (TextView)descriptionView;
            View modeView = view.findViewById(R.id.imageViewMode);
            Intrinsics.checkNotNullExpressionValue(modeView, "view.findViewById(R.id.imageViewMode)");
            this.modeImage = (ImageView)modeView;
            // The whole row is clickable, not just the text or the icon.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Looks up the command by the index getAdapterPosition() returns at click time, so the list must still
            // hold an entry at that index.
            app.commands.list.Command command = commands.get(this.getAdapterPosition());
            // The listener gets the Command object itself, not its index.
            listener.onCommandClick(command);
        }
    }

    public interface CommandClickListener {
        void onCommandClick(app.commands.list.Command command);
    }
}
