/*
 * Wraps a DefaultBandwidthMeter so that the bitrate estimate it reports never exceeds a ceiling
 * that callers can set. Every transfer callback and every event-listener registration passes
 * straight through to the wrapped meter. Because getTransferListener returns this object, data
 * sources given this listener update the delegate's measurements through the forwarding methods.
 * getBitrateEstimate then clamps the delegate's figure with the current maxBitrate.
 */
package com.player.exo;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CappedBandwidthMeter implements BandwidthMeter, TransferListener {
    private final DefaultBandwidthMeter delegate;
    // Upper bound applied to the delegate's estimate; unbounded by default.
    private long maxBitrate;

    public CappedBandwidthMeter() {
        this(null, 1, null);
    }

    public CappedBandwidthMeter(DefaultBandwidthMeter bandwidthMeter) {
        // A null delegate is rejected here, before any forwarding method can use it.
        Intrinsics.checkParameterIsNotNull(bandwidthMeter, "default");
        this.delegate = bandwidthMeter;
        this.maxBitrate = Long.MAX_VALUE;
    }

    // Bit 1 of mask means the delegate was omitted and a fresh DefaultBandwidthMeter is used.
    public CappedBandwidthMeter(DefaultBandwidthMeter bandwidthMeter, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new DefaultBandwidthMeter() : bandwidthMeter);
    }

    public void setMaxBitrate(long maxBitrate) {
        // The value is not range-checked and applies from the next getBitrateEstimate call; any
        // long, zero included, becomes the result whenever it is below the delegate's estimate.
        this.maxBitrate = maxBitrate;
    }

    @Override
    public long getBitrateEstimate() {
        // Example: with a delegate estimate of 3,000,000 bps and maxBitrate 1,000,000 the result
        // is 1,000,000; with the default cap of Long.MAX_VALUE the delegate's value passes through
        // unchanged.
        return Math.min(this.delegate.getBitrateEstimate(), this.maxBitrate);
    }

    @Override
    public TransferListener getTransferListener() {
        // Returning this rather than the delegate's own listener sends transfer events through the
        // forwarding methods below, so the object that measures and the object that caps are
        // reached by the same calls.
        return this;
    }

    @Override
    public void addEventListener(Handler eventHandler, EventListener eventListener) {
        this.delegate.addEventListener(eventHandler, eventListener);
    }

    @Override
    public void removeEventListener(EventListener eventListener) {
        this.delegate.removeEventListener(eventListener);
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        this.delegate.onTransferInitializing(source, dataSpec, isNetwork);
    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        this.delegate.onTransferStart(source, dataSpec, isNetwork);
    }

    @Override
    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        this.delegate.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        this.delegate.onTransferEnd(source, dataSpec, isNetwork);
    }
}
