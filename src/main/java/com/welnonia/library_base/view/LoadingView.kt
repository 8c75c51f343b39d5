/*
 * Declares the LoadingView class with no body, members or explicit supertype.
 */
package com.welnonia.library_base.view

class LoadingView
