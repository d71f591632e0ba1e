/*
 * Exposes every DocumentFlow constant as Kotlin EnumEntries (flows, also read as ENTRIES), built once when the class loads.
 */
package app.documents;

import app.flow.DocumentFlow;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class DocumentFlows {
  public static final EnumEntries flows = EnumEntriesKt.enumEntries(DocumentFlow.values());
  public static final EnumEntries ENTRIES = flows;
}
