package app.integrity

/** The print look of a captured picture under the name the preview's state handler uses. */
typealias ImageProcessor = app.utils.BitmapProcessor
