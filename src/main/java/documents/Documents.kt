// Top-level helpers of the document preview: "now" and the document type of an intent.
@file:JvmName("Documents")

package documents

import android.content.Intent
import app.documents.DocumentTypes
import app.model.DocumentType
import components.TimeUtils

fun currentTimestamp(): String = TimeUtils.currentTime()

fun getDocumentTypeFromIntent(intent: Intent): DocumentType = DocumentTypes.getDocumentTypeFromIntent(intent)
