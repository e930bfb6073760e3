/*
 * Holds one chat command entry for the command list: the game mode it belongs to, the text typed
 * in chat and its description. The constructor rejects nulls, but the fields stay public and
 * mutable, so equality, hashing and printing all work on the current field values.
 */
package app.commands.list;

import app.commands.list.mode.GameMode;

import kotlin.jvm.internal.Intrinsics;

public final class Command {

    public GameMode gameMode;
    public String chatCommand;
    public String description;

    /**
     * Each check throws a NullPointerException when its argument is null, before any field is set.
     */
    public Command(GameMode gameMode, String chatCommand, String description) {
        Intrinsics.checkNotNullParameter(gameMode, "GameMode");
        Intrinsics.checkNotNullParameter(chatCommand, "ChatCommand");
        Intrinsics.checkNotNullParameter(description, "Description");
        this.gameMode = gameMode;
        this.chatCommand = chatCommand;
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof Command) {
            Command commands = (Command) o;
            // Two commands are equal only when all three fields match, so duplicate entries in a
            // list compare equal.
            return Intrinsics.areEqual(this.gameMode, commands.gameMode) &&
                    Intrinsics.areEqual(this.chatCommand, commands.chatCommand) &&
                    Intrinsics.areEqual(this.description, commands.description);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal commands hash alike. The
        // null guards cover fields set to null after construction.
        int result = gameMode != null ? gameMode.hashCode() : 0;
        result = 31 * result + (chatCommand != null ? chatCommand.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        // For example, this gives "Command(GameMode=SURVIVAL, ChatCommand=/x, Description=y)".
        result.append("Command(GameMode=").append(this.gameMode).append(", ChatCommand=").append(this.chatCommand).append(", Description=").
                append(this.description).append(")");
        String stringReturn = result.toString();
        return stringReturn;
    }
}
