/*
 * A ViewModel subclass with no state or methods of its own.
 */
package top.torrovio.mainmodule.viewmodel;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
}
