/*
 * Lists the game modes a command can belong to. CommandAdapter picks each row's icon from this
 * value.
 */
package app.commands.list.mode;

public enum GameMode {
    SURVIVAL,
    CREATIVE,
    CHALLENGE
}
