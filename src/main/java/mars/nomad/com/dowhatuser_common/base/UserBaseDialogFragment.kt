package mars.nomad.com.dowhatuser_common.base

import mars.nomad.com.l4_dialog.base.BaseDialogFragment

/**
 * Base of the concierge user dialog screens (carts and the like).
 */
abstract class UserBaseDialogFragment : BaseDialogFragment()
