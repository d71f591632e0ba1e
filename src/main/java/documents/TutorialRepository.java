// The tutorial's repository (TutorialContentSource in ProviderLambda): the view model's Marker, holding the resources the pages come from.
package documents;

import android.content.res.Resources;

import app.documents.Marker;

import holders.TutorialResources;

import kotlin.jvm.functions.Function0;

public final class TutorialRepository implements Marker {
    public final TutorialResources resourceHolder;

    public TutorialRepository(Function0<?> resources) {
        this.resourceHolder = new TutorialResources((Resources) resources.invoke());
    }
}
