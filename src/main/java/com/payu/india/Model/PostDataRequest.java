/*
 * Gives PostData a type in this model package without adding fields or behaviour.
 */
package com.payu.india.Model;

import com.payu.paymentparamhelper.PostData;

public final class PostDataRequest extends PostData {
}
