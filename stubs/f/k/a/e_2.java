// Stand-in for SpringForce (shrunk name f.k.a.e_2): i final position, b damping ratio, a natural
// frequency (the square root of the stiffness), c whether it has been checked since a change.
package f.k.a;

public class e_2 {
    public double i;
    public double b;
    public double a;
    public boolean c;
}
