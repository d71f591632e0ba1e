package app.integrity

import app.documents.DocTypeManager
import app.documents.ViewModelFactory3
import app.flow.DocumentFlow
import co.galtalor.sdk.core.common_views.flow.manager.presentation.views.FlowManagerActivity
import app.documents.DocumentStep as ImageQuality

/** ViewModelFactory3 under the flow manager's name. */
class ViewModelFactory(activity: FlowManagerActivity, flow: DocumentFlow, dependencies: DocTypeManager, step: ImageQuality?) :
    ViewModelFactory3(activity, flow, dependencies, step)
