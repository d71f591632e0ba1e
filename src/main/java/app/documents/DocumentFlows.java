/*
 * Exposes every DocumentStage constant as Kotlin EnumEntries, built once when the class loads.
 */
package app.documents;

import app.flow.DocumentStage;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class DocumentFlows {
  public static final EnumEntries flows = EnumEntriesKt.enumEntries(DocumentStage.values());
}
