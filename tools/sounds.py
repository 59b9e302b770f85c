#!/usr/bin/env python3
"""Writes the placeholder sounds that the code opens from src/main/assets/sounds: a plain sine tone each (8 kHz,
16-bit mono WAV), a pitch and length of its own. The .ogg and .mp3 names hold WAV bodies too (Android's player
reads the content, not the extension). Run from the repository root: python3 tools/sounds.py"""
import math, os, struct, wave

SOUNDS = {  # name: (pitch in Hz, length in seconds)
    "progress_last_second.wav": (880, 0.15),
    "progress_work.ogg": (660, 0.4), "progress_rest.ogg": (440, 0.4), "progress_finish.ogg": (990, 0.5),
    "eight_bit_level_up.mp3": (523, 0.3), "birds.mp3": (1568, 0.25), "boxing_bell.mp3": (740, 0.5),
    "magic_fairytale.mp3": (1175, 0.35), "notification_1.mp3": (784, 0.2), "notification_2.mp3": (831, 0.25),
    "small_bell.mp3": (1319, 0.3), "triumph.mp3": (587, 0.45), "water_drop.mp3": (1047, 0.15),
    "whistle_short.mp3": (1760, 0.2), "wild_west.mp3": (349, 0.4), "bonk.mp3": (220, 0.2),
    "cash_machine.mp3": (1397, 0.3), "frog_double.mp3": (294, 0.35),
}

out = "src/main/assets/sounds"
os.makedirs(out, exist_ok=True)
for name, (pitch, length) in SOUNDS.items():
    rate = 8000
    frames = b"".join(struct.pack("<h", int(12000 * math.sin(2 * math.pi * pitch * i / rate))) for i in range(int(rate * length)))
    with wave.open(os.path.join(out, name), "wb") as w:
        w.setnchannels(1)
        w.setsampwidth(2)
        w.setframerate(rate)
        w.writeframes(frames)
