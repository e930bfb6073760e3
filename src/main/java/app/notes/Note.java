/*
 * Value type for a stored note: a nullable id, title and body, compared and hashed on all three
 * fields, so two notes holding the same values are equal.
 */
package app.notes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Note {
    @Nullable
    public final Integer noteId;
    
    @Nullable
    public final String noteTitle;
    
    @Nullable
    public final String noteBody;
    
    public Note(@Nullable Integer noteId, @Nullable String noteTitle, @Nullable String noteBody) {
        this.noteId = noteId;
        this.noteTitle = noteTitle;
        this.noteBody = noteBody;
    }
    
    @NonNull
    @java.lang.Override
    public String toString() {
        // Example: id 3, title "a" and a null body give Note(id=3, title=a, body=null).
        return "Note(id=" + noteId + ", title=" + noteTitle + ", body=" + noteBody + ")";
    }
    
    @java.lang.Override
    public int hashCode() {
        // Each null field counts as 0; for id 1 with a null title and body the result is (1 * 31 +
        // 0) * 31 + 0 = 961.
        return ((((noteId == null ? 0 : noteId.hashCode()) * 31) + (noteTitle == null ? 0 : noteTitle.hashCode())) * 31) + 
        (noteBody == null ? 0 : noteBody.hashCode());
    }
    
    /**
     * Equal when it is the same object, or another Note whose three fields each pass Intrinsics.areEqual.
     */
    @java.lang.Override
    public boolean equals(@Nullable java.lang.Object other) {
        if (this != other) {
            if (other instanceof Note) {
                Note note = (Note)other;
                if (Intrinsics.areEqual(this.noteId, note.noteId) && Intrinsics.areEqual(this.noteTitle, note.noteTitle) && Intrinsics.areEqual(this.noteBody, note.noteBody)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
