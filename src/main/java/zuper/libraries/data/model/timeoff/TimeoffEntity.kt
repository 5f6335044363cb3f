package zuper.libraries.data.model.timeoff

/**
 * The name the time-off screens give a time-off request; Request holds it.
 */
typealias TimeoffEntity = zuper.libraries.data.model.request.Request
