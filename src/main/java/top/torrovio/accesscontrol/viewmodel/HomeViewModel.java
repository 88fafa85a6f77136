/*
 * An empty view model that the home and QR screens bind as their variable.
 */
package top.torrovio.accesscontrol.viewmodel;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
}
