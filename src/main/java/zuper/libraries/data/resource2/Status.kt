package zuper.libraries.data.resource2

/**
 * The name some callers import the resource status under; Status2 holds it.
 */
typealias Status = Status2
