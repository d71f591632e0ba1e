/*
 * Wraps a single GaltalorPayload in a final field set once at construction.
 */
package app.documents;

import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload;

public final class PayloadHolder {

  public final GaltalorPayload payload;

  public PayloadHolder(final GaltalorPayload payload) {
    this.payload = payload;
  }

}
