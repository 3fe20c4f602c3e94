/*
 * Mutable state of a single tile, used both on the keyboard and in the answer row.
 */
package letters;

/**
 * One letter of the keyboard or of the answer. In the answer, '0' marks an empty slot; a keyboard
 * key whose letter was placed is hidden (visible false) until the letter is given back.
 */
public final class LetterTile {
    public char letter;
    public boolean visible;
    /**
     * Starts false; nothing in this class sets it.
     */
    public boolean solved;

    public LetterTile(char letter, boolean visible) {
        this.letter = letter;
        this.visible = visible;
    }

    /**
     * The letter alone: the answer is compared as the tiles' texts joined.
     */
    @Override
    public final String toString() {
        // An empty answer slot adds '0' to the joined text.
        return String.valueOf(this.letter);
    }
}
