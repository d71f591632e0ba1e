package app.capture

import android.graphics.Bitmap
import app.model.DocumentType

/** A captured document picture with the type it was taken as. */
data class BitmapInput(val documentType: DocumentType, val bitmap: Bitmap)
