// Stand-in for androidx.appcompat.widget.TintInfo under its renamed name tint.TintSpec.
package tint;

import androidx.appcompat.widget.TintInfo;

public class TintSpec extends TintInfo {
}
