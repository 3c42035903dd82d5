package com.rentavel.hunterwallet.wallet;

import com.rentavel.hunterwallet.webservice.api.WalletApi;

import java.io.IOException;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.TransactionInput;
import org.bitcoinj.core.TransactionOutPoint;
import org.bitcoinj.crypto.TransactionSignature;
import org.bitcoinj.script.ScriptBuilder;
import org.spongycastle.util.encoders.Hex;

/**
 * Signs on the device: the private key never leaves it. The node only supplies the scripts of the
 * outputs being spent, which the signature hash covers (on this chain they can carry asset data
 * after the pay-to-pubkey-hash part).
 */
public class MultichainLocalSigner implements TransactionSigner {

    private NetworkParameters params;
    private WalletApi walletApi;

    public MultichainLocalSigner(NetworkParameters params, WalletApi walletApi) {
        this.params = params;
        this.walletApi = walletApi;
    }

    /**
     * Each input gets a SIGHASH_ALL signature and the script "signature public-key", as for
     * pay-to-pubkey-hash. All inputs must belong to the given key, as createrawsendfrom spends
     * only the from-address.
     */
    @Override
    public String sign(String rawTxHex, String pubKeyHex, String privKeyHex) throws IOException {
        ECKey key = ECKey.fromPrivateAndPrecalculatedPublic(Hex.decode(privKeyHex), Hex.decode(pubKeyHex));
        Transaction tx = new Transaction(params, Hex.decode(rawTxHex));
        for (int i = 0; i < tx.getInputs().size(); i++) {
            TransactionInput input = tx.getInput(i);
            byte[] spentScript = getSpentOutputScript(input.getOutpoint());
            TransactionSignature signature = tx.calculateSignature(i, key, spentScript, Transaction.SigHash.ALL, false);
            input.setScriptSig(ScriptBuilder.createInputScript(signature, key));
        }
        return Hex.toHexString(tx.bitcoinSerialize());
    }

    /**
     * Reads the spent output's script from its transaction, fetched with getrawtransaction.
     */
    private byte[] getSpentOutputScript(TransactionOutPoint outPoint) throws IOException {
        String prevTxHex = walletApi.getRawTransaction(outPoint.getHash().toString()).execute().body().getResult();
        Transaction prevTx = new Transaction(params, Hex.decode(prevTxHex));
        return prevTx.getOutput(outPoint.getIndex()).getScriptBytes();
    }
}
