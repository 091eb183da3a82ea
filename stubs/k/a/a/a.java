// Stand-in for a colour-picker library, kept under its shrunk name k.a.a.a.
// One colour entry of the picker: the colour and whether it starts selected.
package k.a.a;

public class a {
    public int color;
    public boolean checked;

    public a(int color, boolean checked) {
        this.color = color;
        this.checked = checked;
    }
}
