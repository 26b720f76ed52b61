package com.player.exo;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A BandwidthMeter that reports the delegate's estimate capped at maxBitrate. Transfer callbacks
 * are forwarded unchanged, so measurement happens only in the delegate.
 */
public final class CappedBandwidthMeter implements BandwidthMeter, TransferListener<Object> {
    private final DefaultBandwidthMeter delegate;
    // Upper bound applied to the delegate's estimate; unbounded by default.
    private long maxBitrate;

    public CappedBandwidthMeter() {
        this(null, 1, null);
    }

    public CappedBandwidthMeter(DefaultBandwidthMeter bandwidthMeter) {
        Intrinsics.checkParameterIsNotNull(bandwidthMeter, "default");
        this.delegate = bandwidthMeter;
        this.maxBitrate = Long.MAX_VALUE;
    }

    // Bit 1 of mask means the delegate was omitted and a fresh DefaultBandwidthMeter is used.
    public CappedBandwidthMeter(DefaultBandwidthMeter bandwidthMeter, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new DefaultBandwidthMeter() : bandwidthMeter);
    }

    @Override
    public long getBitrateEstimate() {
        // With the default cap the delegate's value passes through. For example, an estimate of
        // 3000000 under a cap of 2000000 returns 2000000.
        return Math.min(this.delegate.getBitrateEstimate(), this.maxBitrate);
    }

    @Override
    public void onTransferStart(Object source, DataSpec dataSpec) {
        this.delegate.onTransferStart(source, dataSpec);
    }

    @Override
    public void onBytesTransferred(Object source, int bytesTransferred) {
        this.delegate.onBytesTransferred(source, bytesTransferred);
    }

    @Override
    public void onTransferEnd(Object source) {
        this.delegate.onTransferEnd(source);
    }
}
