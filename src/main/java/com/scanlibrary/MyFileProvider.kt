/*
 * A subclass of the androidx FileProvider that adds no behavior of its own.
 */
package com.scanlibrary

import androidx.core.content.FileProvider

class MyFileProvider : FileProvider()
