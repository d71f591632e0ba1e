// Stand-in for com.otaliastudios.cameraview.size.SizeSelector (cameraview AAR can't be used here).
package com.otaliastudios.cameraview.size;

import java.util.List;

public interface SizeSelector {
    List<Size> select(List<Size> source);
}
