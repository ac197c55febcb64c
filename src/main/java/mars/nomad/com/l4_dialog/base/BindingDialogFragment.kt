/*
 * Inflates a view binding through the constructor's inflate function and returns its root as the
 * fragment's view. onDestroyView clears the binding so the fragment keeps no views after they are
 * gone.
 */
package mars.nomad.com.l4_dialog.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * A dialog fragment made of one view binding: inflated with the view and dropped with it, so
 * binding is valid only between onCreateView and onDestroyView.
 */
abstract class BindingDialogFragment<B : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B,
    type: Int = 1
) : BaseDialogFragment(type) {

    private var _binding: B? = null
    /**
     * Throws a NullPointerException when read outside the view's lifetime.
     */
    protected val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
