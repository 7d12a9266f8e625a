/*
 * Empty FileProvider subclass; all its behaviour comes from FileProvider.
 */
package org.vv.cyidiom;

import androidx.core.content.FileProvider;

public class MyShareFileProvider extends FileProvider {
}
