package zuper.libraries.data.resource

/**
 * The name some callers import the resource status under; Status2 holds it.
 */
typealias Status = zuper.libraries.data.resource2.Status2
