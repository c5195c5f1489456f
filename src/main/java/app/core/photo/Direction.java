package app.core.photo;

/** A move step of the picked layer (DoodleView.moveByDirection). */
public enum Direction {
    Up, Down, Left, Right
}
