/*
 * Binds a list of notes to rows that show the title and, when present, the body. A row slides in
 * the first time its position is above every position bound before, tracked by lastPosition. A tap
 * on a row passes the note at that row's current position to the listener. The list is the one
 * given to the constructor and is read directly on each bind and click.
 */
package app.notes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbeto.scrapguide.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NotesAdapter extends RecyclerView.Adapter {
    @NonNull
    public final List<Note> notes;
    @NonNull
    public final OnNoteClickListener listener;
    /**
     * Highest position animated so far; it starts at -1 so position 0 animates on its first bind.
     */
    public int lastPosition;
    public final Context context;

    public interface OnNoteClickListener {
        void onNoteClick(@NonNull Note note);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_note_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(v, "view");
        return new NoteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
        noteViewHolder.titleView.setText(this.notes.get(position).noteTitle);
        CharSequence body = this.notes.get(position).noteBody;
        // A null body and an empty string are treated alike.
        boolean bodyEmpty = body == null || body.length() == 0;

        // Both branches set visibility because a recycled holder may still carry the state of the
        // note it showed last.
        if (bodyEmpty) {
            TextView bodyView = noteViewHolder.bodyView;
            bodyView.setVisibility(View.GONE);
        } else {
            TextView bodyView = noteViewHolder.bodyView;
            bodyView.setVisibility(View.VISIBLE);
            bodyView.setText(this.notes.get(position).noteBody);
        }

        View itemView = noteViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
        // Example: binding 0, 1 and 2 animates each row and leaves lastPosition at 2; scrolling
        // back to 1 then binds without animation, since 1 is not above 2.
        if (position > this.lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.slide_in_bottom);
            Intrinsics.checkNotNullExpressionValue(animation, "AnimationUtils.loadAnima…, R.anim.slide_in_bottom)");
            itemView.startAnimation(animation);
            this.lastPosition = position;
        }

    }

    public int getItemCount() {
        return this.notes.size();
    }

    public NotesAdapter(@NonNull List<Note> dataSet, @NonNull OnNoteClickListener listener, Context context) {
        super();
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.notes = dataSet;
        this.listener = listener;
        this.context = context;
        this.lastPosition = -1;
    }


    /**
     * Inner rather than static, so onClick can read the adapter's notes and listener.
     */
    public final class NoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleView;
        public final TextView bodyView;

        @Override
        public void onClick(View v) {
            // Looks up the note at the holder's adapter position at click time, not the position
            // it was bound with.
            // A row without one (being removed or not yet bound) takes no click.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Note note = notes.get(getAdapterPosition());
            listener.onNoteClick(note);
        }

        public NoteViewHolder(@NonNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // Both text views must exist in the row layout; a missing id fails the not-null check
            // here.
            View found = view.findViewById(R.id.textViewTitle);
            Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.textViewTitle)");
            this.titleView = (TextView) found;
            found = view.findViewById(R.id.textViewBody);
            Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.textViewBody)");
            this.bodyView = (TextView) found;
            // Registering the holder itself sends every tap on the row to onClick above.
            view.setOnClickListener(this);
        }
    }
}
