/*
 * Holds one creature's display data in public fields, which the constructor copies from its
 * fourteen arguments in order, with no checks or defaults.
 */
package app.creatures;

/**
 * One creature with up to three drops. A null drop name marks an empty slot.
 */
public class Creature {
    public int imageResId;
    public String name;
    public String description;
    public int health;
    public String damage;
    /**
     * The three drop slots run in parallel: dropN, dropImageN and dropProbabilityN describe the
     * same drop, and nothing here keeps the three groups in step.
     */
    public String drop1;
    public String drop2;
    public String drop3;
    public int dropImage1;
    public int dropImage2;
    public int dropImage3;
    /**
     * Probabilities are kept as text, so no numeric range is enforced here.
     */
    public String dropProbability1;
    public String dropProbability2;
    public String dropProbability3;

    /**
     * Argument order matters: the drop names, then their images, then their probabilities, each
     * group ordered 1 to 3.
     */
    public Creature(int imageResId, String name, String description, int health, String damage,
                    String drop1, String drop2, String drop3, int dropImage1, int dropImage2, int dropImage3,
                    String dropProbability1, String dropProbability2, String dropProbability3) {
        this.imageResId = imageResId;
        this.name = name;
        this.description = description;
        this.health = health;
        this.damage = damage;
        this.drop1 = drop1;
        this.drop2 = drop2;
        this.drop3 = drop3;
        this.dropImage1 = dropImage1;
        this.dropImage2 = dropImage2;
        this.dropImage3 = dropImage3;
        this.dropProbability1 = dropProbability1;
        this.dropProbability2 = dropProbability2;
        this.dropProbability3 = dropProbability3;
    }
}
