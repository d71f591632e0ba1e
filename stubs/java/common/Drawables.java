// Stand-in for androidx.appcompat.content.res.AppCompatResources under its renamed name common.Drawables.
package common;

import androidx.appcompat.content.res.AppCompatResources;

public class Drawables extends AppCompatResources {
    protected Drawables() {
    }
}
