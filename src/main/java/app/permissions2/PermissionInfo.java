/*
 * Describes one permission. Its key is the string render passes to the system permission launcher,
 * and the icon and texts present the permission to the user.
 */
package app.permissions2;

import com.privovik.resources.Image;
import com.privovik.resources.Text;

public interface PermissionInfo {

    String getKey();

    Image getIcon();

    Text getTitle();

    Text getDescription();

    Text getRationale();

    Text getMessage();

}
