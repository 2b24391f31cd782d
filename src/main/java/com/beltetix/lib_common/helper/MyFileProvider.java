/*
 * Empty subclass, so all URI-sharing behavior comes from androidx FileProvider.
 */
package com.beltetix.lib_common.helper;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
