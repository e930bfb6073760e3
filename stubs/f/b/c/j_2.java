// Stand-in for AppCompatActivity (shrunk name f.b.c.j_2).
package f.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class j_2 extends AppCompatActivity {
}
