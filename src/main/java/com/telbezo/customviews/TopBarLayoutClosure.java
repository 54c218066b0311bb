/*
 * Declares an empty package-private class with no members.
 */
package com.telbezo.customviews;

class TopBarLayoutClosure {}
