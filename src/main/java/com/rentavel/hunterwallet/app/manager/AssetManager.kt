/*
 * Declares an empty class with no members or behavior.
 */
package com.rentavel.hunterwallet.app.manager

class AssetManager
