/*
 * A Runnable that puts a new CommandAdapter over the given list into the TutorialCommands screen's
 * recyclerViewCommands view, then starts that view's layout animation. Because it touches views,
 * run it on the UI thread, for example by posting it.
 */
package app.commands.list;

import androidx.recyclerview.widget.RecyclerView;

import com.renbeto.scrapguide.R;
import com.renbeto.scrapguide.ui.More.tutorials.tutorials.commands.TutorialCommands;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CommandListSetter implements Runnable {
    public final TutorialCommands tutorialCommands;
    public final List commandList;
    public final CommandAdapter.CommandClickListener listener;

    public CommandListSetter(TutorialCommands tutorialCommands, List list, CommandAdapter.CommandClickListener commandClickListener) {
        this.tutorialCommands = tutorialCommands;
        this.commandList = list;
        this.listener = commandClickListener;
    }

    @Override
    public final void run() {
        // The view is found through the screen's cached lookup. The check throws if that lookup
        // returns null.
        RecyclerView recyclerViewCommands = (RecyclerView)tutorialCommands.findCachedViewById(R.id.recyclerViewCommands);
        Intrinsics.checkNotNullExpressionValue(recyclerViewCommands, "recyclerViewCommands");
        // tutorialCommands also serves as the adapter's Context for loading row animations. The
        // layout animation is scheduled after the adapter is set, so it plays over the new rows.
        recyclerViewCommands.setAdapter(new CommandAdapter(commandList, listener, tutorialCommands));
        ((RecyclerView)tutorialCommands.findCachedViewById(R.id.recyclerViewCommands)).scheduleLayoutAnimation();
    }
}
