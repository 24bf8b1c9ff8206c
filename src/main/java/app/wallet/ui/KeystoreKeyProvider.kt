package app.wallet.ui

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

internal object KeystoreKeyProvider {
  fun getOrCreateSecretKey(): SecretKey {
    // The Android key store must be loaded, with null, before aliases can be queried.
    val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

    // If the key does not exist yet, create it in the Android key store.
    if (!keyStore.containsAlias("91payment")) {
      // The key is generated inside the key store, so only its alias is used afterwards.
      val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
      val purpose = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
      val builder = KeyGenParameterSpec.Builder("91payment", purpose)
        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
        // The user has to authenticate every time the key is used.
        .setUserAuthenticationRequired(true)
        .setInvalidatedByBiometricEnrollment(true)
      keyGenerator.init(builder.build())
      keyGenerator.generateKey()
    }

    // Returns the stored key whether it was just created or already existed.
    return keyStore.getKey("91payment", /* we do not need password-protection */ null) as SecretKey
  }
}
