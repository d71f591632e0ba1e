// Kotlin spellings of the argument readers (FlowExtraReader, IntegerListExtraReader, InputTypeExtraReader) used by the upload fragment.
package extensions

import android.os.Bundle
import app.flow.DocumentFlow
import app.integrity.FlowExtraReader
import app.integrity.IntegerListExtraReader
import app.integrity.InputTypeExtraReader
import app.model.DocType
import app.sharing.InputType
import flow.DocumentOption

fun Bundle.getFlow(): DocumentFlow? = FlowExtraReader.readFlow(this)

fun <T> Bundle.getParcelableCompat(key: String, cls: Class<T>): T? = FlowExtraReader.read(this, key, cls)

/** Each DocType ordinal of "doc_options" becomes its own card, in the caller's order. */
fun toDocumentOptions(ordinals: List<Int>): List<DocumentOption> = ordinals.map {
    when (DocType.values()[it]) {
        DocType.CNH -> DocumentOption.FIRST
        DocType.CRLV -> DocumentOption.SECOND
        DocType.RG -> DocumentOption.THIRD
        DocType.CRNM -> DocumentOption.FOURTH
        DocType.RNE -> DocumentOption.FIFTH
        DocType.CIN -> DocumentOption.SIXTH
    }
}

fun toInputTypes(ordinals: List<Int>): List<InputType> = InputTypeExtraReader.toInputTypes(ordinals)

fun toIntegerArrayList(values: List<*>): ArrayList<Int> = IntegerListExtraReader.toIntegerArrayList(values)
