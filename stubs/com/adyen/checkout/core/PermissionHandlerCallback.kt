// Stand-in for Adyen checkout-core (not served): the answer to a component's permission request. The
// components of these stand-ins ask for no permission.
package com.adyen.checkout.core

interface PermissionHandlerCallback
