// Writes a frame's face data as the metadata text saved with a liveness picture.
package app.frames

import app.documents.FrameMeta

object FrameFormatter {
    @JvmStatic
    fun format(meta: FrameMeta): String = with(meta) {
        "{\"box\":[${box.left},${box.top},${box.right},${box.bottom}],\"frame\":[$frameWidth,$frameHeight]," +
            "\"euler\":[$eulerX,$eulerY,$eulerZ],\"smile\":${smiling ?: "null"}}"
    }
}
