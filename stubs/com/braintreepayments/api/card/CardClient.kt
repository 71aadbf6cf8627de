// Stand-in for Braintree 5's card module (com.braintreepayments.api:card 5, not served). The app only
// creates the client from its token; Braintree's servers can't be reached, so no card is ever tokenized.
package com.braintreepayments.api.card

import android.content.Context

class CardClient(context: Context, val authorization: String)
