/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.gallazo.app.android.ui.order.view;

class OrderViewStub {}
