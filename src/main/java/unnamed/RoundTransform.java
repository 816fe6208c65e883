/*
 * Runs one fixed, branch-free sequence of bitwise AND, OR, XOR and and-not steps over the numbered
 * words of a CipherState, rewriting them in place. Every step is bitwise, so each bit position of
 * the words is computed on its own, and one call evaluates the same Boolean circuit on every bit
 * lane at once. Many words serve as scratch registers that are overwritten and reread again and
 * again. What a word holds therefore depends on where in the sequence it is read, and the order of
 * the statements is part of the result. The transform keeps no data of its own: all inputs and
 * outputs live in the CipherState passed to the constructor.
 */
package unnamed;

/**
 * Holds nothing besides the CipherState reference, so every call to process reads and rewrites
 * that same object, and any other holder of the same CipherState sees these writes.
 */
final class RoundTransform implements BlockTransform
{
  /**
   * Set once by the constructor and never reassigned here; the object is referenced, not copied,
   * so every change process makes lands in the caller's CipherState.
   */
  private CipherState state;

  /**
   * Accepts the state as given; a null reference is stored without complaint and only fails with a
   * NullPointerException when process first reads a word.
   */
  RoundTransform (CipherState state)
  {
    this.state = state;
  }

  // Mixes the bitsliced state words in place; data and key are not read by this step.
  @Override
  public final void process (byte[] data, byte[] key)
  {
    // The (~a) & b form is an and-not gate: it keeps the bits of b where a is 0. With low bits w34
    // = 1100 and w67 = 1010 it yields 0010.
    state.w67 = (~state.w34) & state.w67;
    state.w67 ^= state.w139;
    state.w67 |= state.w105;
    state.w67 ^= state.w69;
    // The mixed w67 is XORed into w64 and then into w45; w45 is not read again until the middle of
    // the sequence, where it is paired with w29.
    state.w64 ^= state.w67;
    state.w45 ^= state.w64;
    // w114 becomes (((w114 | w2) ^ w94) | w34) ^ w152; this must run before w94 and w152 are
    // reassigned as scratch words a few steps below, or it would read the wrong values.
    state.w114 |= state.w2;
    state.w114 ^= state.w94;
    state.w114 |= state.w34;
    state.w114 ^= state.w152;
    // w96 becomes ((w96 ^ w114) & w10) ^ w141 and is folded into w43; w141 is read here before it
    // is reused as scratch just below.
    state.w96 ^= state.w114;
    state.w96 &= state.w10;
    state.w96 ^= state.w141;
    state.w43 ^= state.w96;
    // w30 XOR-accumulates the updated w78, after which w78 is freed and rebound to w30 & w0; most
    // of the following block is built from w30 together with w0, w62, w54 and w38.
    state.w78 ^= state.w116;
    state.w30 ^= state.w78;
    state.w78 = state.w30 & state.w0;
    state.w116 = (~state.w78) & state.w62;
    // The same product w62 & w78 is written to w96 and w141 separately because w141 is immediately
    // reshaped by an and-not with w54 while w96 must keep the plain product.
    state.w96 = state.w62 & state.w78;
    state.w141 = state.w62 & state.w78;
    state.w141 = (~state.w141) & state.w54;
    state.w114 = state.w54 & state.w78;
    // w152 first holds ~w78 & w0, and several words start from ~w152 & w62; w152 itself is
    // overwritten with that expression last, since the earlier statements still need its previous
    // contents.
    state.w152 = (~state.w78) & state.w0;
    state.w94 = (~state.w152) & state.w62;
    state.w64 = (~state.w152) & state.w62;
    state.w64 ^= state.w30;
    state.w67 = (~state.w152) & state.w62;
    state.w67 ^= state.w78;
    state.w67 |= state.w54;
    state.w152 = (~state.w152) & state.w62;
    // w69 is a temporary here: it becomes ((w30 | w160) ^ w163) ^ w38 and is consumed by w139
    // before being rebuilt from w160 and w59 below; swapping these blocks would change w139.
    state.w69 = state.w30 | state.w160;
    state.w69 ^= state.w163;
    state.w69 ^= state.w38;
    state.w139 = (~state.w30) & state.w108;
    state.w139 &= state.w38;
    state.w139 ^= state.w163;
    state.w139 = (~state.w6) & state.w139;
    state.w139 ^= state.w69;
    state.w69 = (~state.w30) & state.w160;
    state.w69 ^= state.w59;
    state.w69 &= state.w38;
    // w97 = w30 | w0 stays live only until w97 is rebuilt as w116 ^ w54 a few steps on; every read
    // that needs the OR comes before that.
    state.w97 = state.w30 | state.w0;
    state.w87 = (~state.w97) & state.w62;
    // (~a & b) ^ a equals a | b because the two terms never share a set bit, so w87 holds w97 |
    // w62 at this point. Example: a = 1100, b = 1010 gives 0010 ^ 1100 = 1110.
    state.w87 ^= state.w97;
    state.w87 = (~state.w87) & state.w54;
    state.w111 = state.w62 & state.w97;
    state.w111 ^= state.w30;
    // w111 is folded into w114 before w111 is masked with w54; reversing these steps would feed
    // w114 the masked value.
    state.w114 ^= state.w111;
    state.w114 |= state.w38;
    state.w111 &= state.w54;
    state.w162 = state.w97 | state.w54;
    state.w116 ^= state.w97;
    state.w97 = state.w116 ^ state.w54;
    state.w18 = (~state.w0) & state.w30;
    state.w152 ^= state.w18;
    state.w152 = (~state.w54) & state.w152;
    state.w152 ^= state.w153;
    state.w130 = state.w18 ^ state.w62;
    state.w111 ^= state.w130;
    state.w130 = (~state.w54) & state.w18;
    state.w130 ^= state.w116;
    state.w130 |= state.w38;
    state.w96 ^= state.w18;
    state.w116 = state.w62 & state.w18;
    state.w116 ^= state.w78;
    state.w116 = (~state.w116) & state.w54;
    state.w116 ^= state.w96;
    state.w116 = (~state.w38) & state.w116;
    state.w116 ^= state.w97;
    // w18 is narrowed to w62 and XORed with w30 ^ w0, which is placed in w97 only after w97's
    // earlier value was last read by w116.
    state.w18 &= state.w62;
    state.w97 = state.w30 ^ state.w0;
    state.w18 ^= state.w97;
    state.w67 ^= state.w18;
    state.w67 = (~state.w38) & state.w67;
    state.w96 = state.w62 & state.w97;
    state.w96 ^= state.w78;
    // w78 still holds w30 & w0 here; this is its last read as that product before it is rebuilt
    // from w60.
    state.w99 = (~state.w97) & state.w62;
    state.w99 ^= state.w78;
    // (~a & b) ^ b equals a & b, so w78 first becomes w30 & w60; for example a = 1100, b = 1010
    // gives 0010 ^ 1010 = 1000.
    state.w78 = (~state.w30) & state.w60;
    state.w78 ^= state.w60;
    state.w78 &= state.w38;
    state.w78 ^= state.w30;
    state.w78 = (~state.w6) & state.w78;
    state.w78 ^= state.w30;
    state.w78 = (~state.w78) & state.w14;
    // w147 = ~w30 & w0 is kept unchanged across a long stretch and reread by several later
    // expressions, so no statement in between may reuse w147 as scratch.
    state.w147 = (~state.w30) & state.w0;
    state.w144 = state.w62 & state.w147;
    state.w66 = (~state.w144) & state.w54;
    state.w66 ^= state.w64;
    state.w66 |= state.w38;
    state.w66 ^= state.w111;
    // w144 is finished using the old w99 before w99 is recomputed as (w62 & w147) ^ w97.
    state.w144 &= state.w54;
    state.w144 ^= state.w99;
    state.w99 = state.w62 & state.w147;
    state.w99 ^= state.w97;
    state.w141 ^= state.w99;
    state.w141 |= state.w38;
    // (a & b) ^ b equals ~a & b, so before the mask with w54 this holds the bits of w147 where w62
    // is clear.
    state.w99 = state.w62 & state.w147;
    state.w99 ^= state.w147;
    state.w99 &= state.w54;
    state.w99 ^= state.w18;
    state.w130 ^= state.w99;
    state.w130 &= state.w46;
    state.w130 ^= state.w66;
    // w121 XOR-accumulates the result of this block, and w161, w76 and w130 are at once derived
    // from the new w121 rather than the old one.
    state.w121 ^= state.w130;
    state.w161 |= state.w121;
    state.w76 = (~state.w121) & state.w76;
    state.w130 = state.w121 | state.w157;
    state.w66 = state.w54 & state.w147;
    state.w66 ^= state.w153;
    state.w66 = (~state.w38) & state.w66;
    state.w66 ^= state.w144;
    state.w66 = (~state.w66) & state.w46;
    state.w66 ^= state.w116;
    // w9 accumulates the block's result and then drives a new group built from w9, w134, w115 and
    // w89; w66 is reused for w9 & w134 right after its value was consumed.
    state.w9 ^= state.w66;
    state.w66 = state.w9 & state.w134;
    state.w116 = (~state.w115) & state.w66;
    state.w144 = (~state.w115) & state.w66;
    state.w137 ^= state.w66;
    state.w66 = (~state.w134) & state.w9;
    // w153 becomes (~w115 & w66) ^ w66, which equals w115 & w66, with w66 now holding ~w134 & w9.
    state.w153 = (~state.w115) & state.w66;
    state.w153 ^= state.w66;
    state.w99 = state.w66 ^ state.w115;
    state.w18 = (~state.w99) & state.w89;
    state.w97 = state.w89 & state.w99;
    state.w97 ^= state.w137;
    state.w66 &= state.w89;
    state.w66 ^= state.w153;
    state.w153 = state.w134 ^ state.w9;
    state.w137 = (~state.w89) & state.w153;
    state.w151 ^= state.w153;
    state.w111 = state.w89 & state.w151;
    state.w64 = (~state.w151) & state.w89;
    state.w64 ^= state.w9;
    state.w74 = state.w134 | state.w9;
    // With w74 = w134 | w9, the and-not leaves w124 = w134 & ~w9.
    state.w124 = (~state.w9) & state.w74;
    state.w143 = state.w89 | state.w124;
    state.w143 ^= state.w99;
    // w124 is rebuilt from the freshly updated w164 before w164 is itself masked with w89; doing
    // the mask first would change w124.
    state.w164 ^= state.w124;
    state.w124 = state.w164 & state.w89;
    state.w124 ^= state.w9;
    state.w164 &= state.w89;
    state.w116 ^= state.w74;
    state.w164 ^= state.w116;
    state.w86 ^= state.w74;
    state.w86 = (~state.w89) & state.w86;
    state.w116 = (~state.w115) & state.w9;
    state.w116 ^= state.w134;
    state.w116 = (~state.w89) & state.w116;
    state.w116 ^= state.w151;
    state.w151 = (~state.w9) & state.w134;
    state.w144 ^= state.w151;
    state.w18 ^= state.w144;
    state.w144 = (~state.w115) & state.w151;
    state.w144 ^= state.w74;
    state.w111 ^= state.w144;
    state.w137 ^= state.w144;
    state.w151 = (~state.w115) & state.w151;
    state.w151 ^= state.w9;
    state.w158 ^= state.w151;
    // w151 is recomputed from scratch as ((w9 ^ w115) | w89) ^ w153 after its earlier value was
    // folded into w158.
    state.w151 = state.w9 ^ state.w115;
    state.w151 |= state.w89;
    state.w151 ^= state.w153;
    // w94 still holds ~w152 & w62 from the first block; this is its last use in that role before
    // it is rebuilt from w126 and w30.
    state.w94 ^= state.w147;
    state.w94 &= state.w54;
    state.w94 ^= state.w96;
    state.w67 ^= state.w94;
    state.w94 = state.w126 ^ state.w30;
    state.w94 = (~state.w38) & state.w94;
    state.w94 ^= state.w126;
    state.w94 |= state.w6;
    state.w126 = (~state.w30) & state.w60;
    state.w65 ^= state.w126;
    state.w65 |= state.w6;
    state.w96 = state.w126 & state.w38;
    state.w96 ^= state.w163;
    state.w96 |= state.w6;
    state.w96 ^= state.w126;
    state.w96 &= state.w14;
    state.w96 ^= state.w139;
    // The incoming w33 is XORed into w96 here, well before w33 is rebuilt; the new w96 then leads
    // a group with w41, w57 and w3.
    state.w96 ^= state.w33;
    state.w164 = (~state.w96) & state.w164;
    state.w164 ^= state.w137;
    state.w137 = (~state.w41) & state.w96;
    state.w139 = state.w57 & state.w137;
    state.w137 ^= state.w57;
    state.w13 ^= state.w137;
    state.w158 |= state.w96;
    // w137 switches from ~w41 & w96 to w41 | w96; the earlier form was already consumed by w139,
    // w13 and the XOR with w57.
    state.w137 = state.w41 | state.w96;
    state.w126 = (~state.w137) & state.w57;
    state.w126 ^= state.w96;
    state.w126 &= state.w3;
    state.w163 = state.w57 & state.w137;
    state.w147 = (~state.w137) & state.w57;
    state.w153 = (~state.w147) & state.w3;
    state.w153 ^= state.w128;
    // w128 is read on the previous line and only then overwritten with ~w96 & w137, so these two
    // statements cannot swap.
    state.w128 = (~state.w96) & state.w137;
    state.w144 = state.w137 ^ state.w57;
    state.w74 = state.w3 | state.w144;
    state.w131 ^= state.w137;
    state.w126 ^= state.w131;
    state.w131 = state.w96 & state.w41;
    state.w99 = state.w3 | state.w131;
    state.w100 = state.w131 ^ state.w57;
    state.w100 ^= state.w3;
    state.w138 = (~state.w131) & state.w96;
    state.w139 ^= state.w138;
    state.w72 ^= state.w138;
    state.w72 |= state.w3;
    state.w72 ^= state.w57;
    state.w150 ^= state.w138;
    // w150 has just absorbed the old w138, which is then rebound to ~w150 & w3.
    state.w138 = (~state.w150) & state.w3;
    state.w106 = state.w41 ^ state.w96;
    state.w163 ^= state.w106;
    state.w163 |= state.w3;
    state.w155 = state.w57 & state.w106;
    state.w155 ^= state.w131;
    state.w155 = (~state.w3) & state.w155;
    state.w155 ^= state.w150;
    state.w150 = state.w57 & state.w106;
    state.w150 ^= state.w128;
    state.w150 = (~state.w150) & state.w3;
    state.w106 = (~state.w106) & state.w57;
    state.w106 ^= state.w137;
    state.w106 |= state.w3;
    state.w106 ^= state.w147;
    state.w79 ^= state.w96;
    state.w163 ^= state.w79;
    state.w127 ^= state.w79;
    state.w124 |= state.w96;
    state.w124 ^= state.w66;
    state.w66 = (~state.w96) & state.w3;
    state.w66 ^= state.w139;
    state.w18 = (~state.w96) & state.w18;
    state.w18 ^= state.w97;
    state.w64 = (~state.w96) & state.w64;
    state.w64 ^= state.w151;
    // (~w96 & w57) ^ w96 equals w96 | w57; that OR is folded into w150 before w151 is widened with
    // w3.
    state.w151 = (~state.w96) & state.w57;
    state.w151 ^= state.w96;
    state.w150 ^= state.w151;
    state.w151 |= state.w3;
    state.w111 = (~state.w96) & state.w111;
    state.w111 ^= state.w116;
    state.w86 |= state.w96;
    state.w86 ^= state.w143;
    state.w143 = (~state.w30) & state.w75;
    state.w143 ^= state.w59;
    state.w59 = state.w143 & state.w38;
    state.w71 ^= state.w143;
    state.w143 = (~state.w30) & state.w108;
    state.w143 ^= state.w160;
    state.w59 ^= state.w143;
    state.w59 |= state.w6;
    // The w143 step above reads the incoming w75 before w75 is narrowed here, so that earlier step
    // must stay first.
    state.w75 = (~state.w30) & state.w75;
    state.w75 ^= state.w108;
    state.w75 &= state.w38;
    state.w160 = state.w30 ^ state.w62;
    state.w162 ^= state.w160;
    state.w141 ^= state.w162;
    state.w87 ^= state.w160;
    state.w114 ^= state.w87;
    state.w114 = (~state.w114) & state.w46;
    state.w114 ^= state.w67;
    state.w11 ^= state.w114;
    // w114 takes (w30 | w60) ^ w92 using the incoming w92, which is later rebuilt as scratch for
    // the w61 group.
    state.w114 = state.w30 | state.w60;
    state.w114 ^= state.w92;
    state.w69 ^= state.w114;
    state.w75 ^= state.w114;
    state.w59 ^= state.w75;
    // w30 | w60 is recomputed rather than reused, since w114, which held it, has just been XORed
    // with w92.
    state.w75 = state.w30 | state.w60;
    state.w75 ^= state.w22;
    state.w75 = (~state.w38) & state.w75;
    state.w75 |= state.w6;
    state.w75 ^= state.w69;
    state.w75 = (~state.w75) & state.w14;
    state.w69 = state.w30 | state.w108;
    state.w69 &= state.w38;
    state.w69 ^= state.w143;
    state.w94 ^= state.w69;
    state.w78 ^= state.w94;
    // w29 accumulates w78, and the next group works on w29 with w45, w121 and w37.
    state.w29 ^= state.w78;
    state.w78 = state.w45 ^ state.w29;
    state.w95 |= state.w29;
    state.w95 ^= state.w73;
    // These two steps split w95 against w121: w73 keeps bits set in w95 but clear in w121, and w95
    // keeps bits set in w121 but clear in w95. w73 must be taken before w95 is overwritten.
    // Example: w95 = 1100, w121 = 1010 gives w73 = 0100, w95 = 0010.
    state.w73 = (~state.w121) & state.w95;
    state.w95 = (~state.w95) & state.w121;
    state.w113 = (~state.w29) & state.w113;
    state.w113 ^= state.w110;
    state.w73 ^= state.w113;
    state.w34 ^= state.w73;
    state.w95 ^= state.w113;
    state.w149 ^= state.w95;
    state.w145 = (~state.w29) & state.w145;
    state.w145 ^= state.w85;
    // The same complementary split is applied to w145 against w121, with the first half written to
    // w85.
    state.w85 = (~state.w121) & state.w145;
    state.w145 = (~state.w145) & state.w121;
    state.w95 = (~state.w29) & state.w45;
    state.w113 = (~state.w37) & state.w95;
    state.w73 = (~state.w37) & state.w95;
    // w110 = w45 & w29 is kept for later and-not masks; w94 = ~w110 & w29 reduces to w29 & ~w45.
    state.w110 = state.w45 & state.w29;
    state.w94 = (~state.w110) & state.w29;
    state.w69 = state.w37 | state.w94;
    // ~w29 & (w29 | w45) reduces to w45 & ~w29.
    state.w143 = state.w29 | state.w45;
    state.w143 = (~state.w29) & state.w143;
    state.w107 |= state.w29;
    state.w107 ^= state.w120;
    state.w85 ^= state.w107;
    // w62, an input of the earliest block, is itself updated here; nothing earlier sees this new
    // value.
    state.w62 ^= state.w85;
    state.w145 ^= state.w107;
    state.w52 ^= state.w145;
    state.w145 = (~state.w45) & state.w29;
    state.w122 ^= state.w30;
    state.w68 ^= state.w122;
    state.w68 = (~state.w38) & state.w68;
    state.w68 ^= state.w152;
    state.w68 &= state.w46;
    state.w68 ^= state.w141;
    // w61 accumulates the result, and the following group combines w61 with w15, w23, w31, w7 and
    // w39.
    state.w61 ^= state.w68;
    state.w68 = state.w31 | state.w61;
    // w141, w152 and later w162, w140 and w139 each start from ~w61 & w15 as independent copies,
    // since each is then transformed differently.
    state.w141 = (~state.w61) & state.w15;
    state.w152 = (~state.w61) & state.w15;
    state.w122 = state.w15 & state.w61;
    state.w122 = (~state.w122) & state.w31;
    state.w133 ^= state.w61;
    state.w107 = (~state.w23) & state.w61;
    state.w85 = state.w15 & state.w107;
    // w120 is overwritten only after its previous value was XORed into w107 above.
    state.w120 = (~state.w107) & state.w61;
    state.w114 = (~state.w120) & state.w31;
    state.w92 = (~state.w107) & state.w15;
    state.w92 ^= state.w107;
    state.w67 = state.w61 & state.w23;
    state.w87 = state.w67 ^ state.w15;
    state.w68 ^= state.w87;
    state.w87 &= state.w31;
    state.w160 = state.w15 & state.w61;
    state.w162 = (~state.w61) & state.w15;
    state.w162 &= state.w31;
    state.w162 ^= state.w140;
    state.w162 = (~state.w162) & state.w7;
    state.w140 = (~state.w61) & state.w15;
    state.w140 ^= state.w107;
    state.w107 = state.w15 & state.w61;
    state.w107 ^= state.w67;
    state.w116 = state.w107 & state.w31;
    state.w97 = (~state.w31) & state.w107;
    state.w97 ^= state.w107;
    state.w97 &= state.w7;
    state.w97 |= state.w39;
    state.w107 = state.w15 & state.w61;
    state.w139 = (~state.w61) & state.w15;
    state.w139 ^= state.w67;
    state.w139 &= state.w31;
    state.w139 ^= state.w133;
    state.w139 &= state.w7;
    state.w133 = state.w23 ^ state.w61;
    state.w107 ^= state.w133;
    state.w107 = (~state.w31) & state.w107;
    state.w107 ^= state.w140;
    state.w67 = (~state.w133) & state.w15;
    state.w67 &= state.w31;
    state.w141 ^= state.w133;
    state.w116 ^= state.w141;
    state.w116 &= state.w7;
    state.w116 ^= state.w68;
    state.w87 ^= state.w133;
    state.w136 ^= state.w87;
    // w110 still holds w45 & w29 from the w29 group.
    state.w87 = (~state.w110) & state.w61;
    state.w133 = (~state.w61) & state.w23;
    state.w68 = (~state.w133) & state.w31;
    state.w68 ^= state.w140;
    state.w68 &= state.w7;
    state.w152 ^= state.w133;
    state.w140 = (~state.w152) & state.w31;
    state.w140 ^= state.w120;
    state.w68 ^= state.w140;
    state.w68 = (~state.w39) & state.w68;
    state.w68 ^= state.w116;
    state.w50 ^= state.w68;
    state.w152 = (~state.w152) & state.w31;
    state.w152 ^= state.w92;
    state.w162 ^= state.w152;
    state.w152 = state.w133 | state.w61;
    state.w160 ^= state.w152;
    state.w122 ^= state.w160;
    state.w122 &= state.w7;
    state.w122 ^= state.w114;
    state.w122 |= state.w39;
    state.w122 ^= state.w136;
    state.w122 ^= state.w28;
    state.w85 ^= state.w152;
    state.w67 ^= state.w85;
    state.w139 ^= state.w67;
    state.w139 = (~state.w39) & state.w139;
    state.w139 ^= state.w162;
    // w54 is updated here; the early blocks read its incoming value, and the later reads in the w0
    // group use the new one.
    state.w54 ^= state.w139;
    state.w139 = state.w15 & state.w133;
    state.w139 ^= state.w133;
    state.w139 = (~state.w139) & state.w7;
    state.w139 ^= state.w107;
    state.w97 ^= state.w139;
    state.w32 ^= state.w97;
    // w108 is narrowed by ~w30 only now, after the earlier blocks read its incoming value; w71 at
    // this point already carries the XOR of w143.
    state.w108 = (~state.w30) & state.w108;
    state.w108 ^= state.w60;
    state.w108 &= state.w38;
    state.w108 |= state.w6;
    state.w108 ^= state.w71;
    state.w75 ^= state.w108;
    // w55 accumulates; w48 and w91 are then masked against it in opposite directions.
    state.w55 ^= state.w75;
    state.w48 = (~state.w55) & state.w48;
    state.w91 = (~state.w91) & state.w55;
    // w30 | w60 is rebuilt once more because w75 was overwritten in between.
    state.w75 = state.w30 | state.w60;
    state.w75 = (~state.w75) & state.w38;
    state.w65 ^= state.w75;
    state.w65 &= state.w14;
    state.w65 ^= state.w59;
    // w51 accumulates and is also folded into w142; the next group combines w51 with w5, w27 and
    // w121.
    state.w51 ^= state.w65;
    state.w142 ^= state.w51;
    state.w65 = state.w5 | state.w51;
    state.w59 = state.w27 | state.w65;
    state.w59 |= state.w121;
    state.w65 |= state.w27;
    state.w75 = (~state.w5) & state.w51;
    state.w108 = (~state.w27) & state.w75;
    state.w71 = (~state.w121) & state.w75;
    state.w97 = state.w75 ^ state.w27;
    state.w97 ^= state.w121;
    state.w139 = (~state.w75) & state.w51;
    state.w107 = state.w121 | state.w139;
    state.w107 ^= state.w51;
    state.w133 = state.w139 ^ state.w27;
    state.w133 = (~state.w121) & state.w133;
    state.w133 ^= state.w157;
    state.w65 ^= state.w139;
    state.w65 = (~state.w121) & state.w65;
    state.w65 ^= state.w51;
    state.w139 = (~state.w27) & state.w75;
    state.w157 = state.w27 | state.w75;
    state.w76 ^= state.w157;
    state.w157 = (~state.w27) & state.w51;
    state.w162 = state.w51 & state.w5;
    state.w67 = state.w5 ^ state.w51;
    state.w85 = (~state.w27) & state.w67;
    state.w85 ^= state.w162;
    state.w161 ^= state.w85;
    state.w85 = (~state.w27) & state.w67;
    state.w85 ^= state.w75;
    state.w157 ^= state.w67;
    state.w157 |= state.w121;
    state.w75 = (~state.w51) & state.w5;
    state.w162 = state.w27 | state.w75;
    state.w162 ^= state.w67;
    state.w157 ^= state.w162;
    state.w162 = state.w27 | state.w75;
    state.w162 ^= state.w5;
    state.w152 = state.w121 | state.w162;
    state.w71 ^= state.w162;
    state.w162 = state.w75 | state.w51;
    state.w136 = (~state.w27) & state.w162;
    state.w130 ^= state.w136;
    state.w59 ^= state.w136;
    state.w136 = (~state.w27) & state.w162;
    state.w136 ^= state.w51;
    state.w152 ^= state.w136;
    state.w136 = (~state.w27) & state.w162;
    state.w136 ^= state.w67;
    state.w136 |= state.w121;
    state.w139 ^= state.w162;
    state.w136 ^= state.w139;
    state.w139 = (~state.w27) & state.w75;
    state.w139 ^= state.w67;
    state.w139 |= state.w121;
    state.w139 ^= state.w142;
    state.w108 ^= state.w75;
    state.w108 ^= state.w121;
    // Each step clears bits of the next word where the previous result is set: w1 becomes ~w1 &
    // w17, then w25 = ~w25 & w1, then ~w25 & w33, and that result is XORed into w80.
    state.w1 = (~state.w1) & state.w17;
    state.w25 = (~state.w25) & state.w1;
    state.w25 = (~state.w25) & state.w33;
    state.w80 ^= state.w25;
    state.w80 |= state.w63;
    state.w80 ^= state.w103;
    // w12 accumulates, and the group that follows mixes w12 with w4, w36, w112, w146, w20 and w28.
    state.w12 ^= state.w80;
    state.w80 = (~state.w101) & state.w12;
    state.w80 = (~state.w36) & state.w80;
    state.w103 = state.w12 & state.w4;
    state.w103 ^= state.w20;
    state.w25 = state.w4 ^ state.w12;
    state.w33 = (~state.w112) & state.w12;
    state.w33 ^= state.w112;
    state.w33 |= state.w36;
    state.w1 = state.w12 & state.w4;
    state.w1 ^= state.w70;
    state.w70 = (~state.w146) & state.w12;
    state.w70 ^= state.w112;
    state.w17 = state.w70 | state.w36;
    state.w17 ^= state.w25;
    state.w70 |= state.w36;
    state.w70 ^= state.w1;
    state.w70 |= state.w28;
    state.w1 = (~state.w20) & state.w12;
    state.w1 ^= state.w98;
    state.w33 ^= state.w1;
    state.w104 &= state.w12;
    state.w104 |= state.w36;
    state.w1 = (~state.w4) & state.w12;
    state.w1 ^= state.w146;
    state.w104 ^= state.w1;
    state.w70 ^= state.w104;
    state.w129 = (~state.w129) & state.w12;
    state.w129 ^= state.w101;
    state.w80 ^= state.w129;
    state.w129 = (~state.w146) & state.w12;
    state.w129 = (~state.w36) & state.w129;
    state.w129 ^= state.w103;
    state.w129 = (~state.w28) & state.w129;
    state.w129 ^= state.w17;
    state.w146 &= state.w12;
    state.w146 ^= state.w112;
    state.w77 ^= state.w146;
    state.w77 |= state.w28;
    state.w77 ^= state.w33;
    // w33 is rebuilt as (~w77 & w58) ^ w70 and folded into w63, which then leads a group with w31,
    // w39, w55 and w47.
    state.w33 = (~state.w77) & state.w58;
    state.w33 ^= state.w70;
    state.w63 ^= state.w33;
    state.w33 = (~state.w63) & state.w31;
    state.w112 = (~state.w33) & state.w39;
    state.w17 = state.w33 ^ state.w39;
    state.w17 = (~state.w55) & state.w17;
    state.w103 = state.w39 & state.w33;
    state.w103 = (~state.w55) & state.w103;
    state.w103 ^= state.w33;
    state.w101 = (~state.w33) & state.w31;
    state.w104 = (~state.w101) & state.w39;
    state.w104 ^= state.w101;
    state.w101 = (~state.w101) & state.w39;
    state.w101 |= state.w55;
    state.w1 = (~state.w33) & state.w39;
    state.w98 = state.w63 ^ state.w31;
    state.w25 = state.w39 & state.w98;
    state.w25 ^= state.w33;
    state.w142 = state.w39 & state.w98;
    state.w67 = state.w98 ^ state.w39;
    state.w67 = (~state.w55) & state.w67;
    state.w112 ^= state.w98;
    state.w101 ^= state.w112;
    state.w98 = (~state.w98) & state.w39;
    state.w98 ^= state.w33;
    state.w48 ^= state.w98;
    state.w48 = (~state.w48) & state.w47;
    state.w98 = state.w63 & state.w31;
    state.w98 &= state.w39;
    state.w98 ^= state.w31;
    state.w98 |= state.w55;
    state.w33 = (~state.w63) & state.w39;
    state.w98 ^= state.w33;
    // w124 still carries its value from the w96 group; masked by w63 and XORed with w64, it is
    // accumulated into w12.
    state.w124 = (~state.w124) & state.w63;
    state.w124 ^= state.w64;
    state.w12 ^= state.w124;
    state.w164 = (~state.w63) & state.w164;
    state.w164 ^= state.w86;
    // w30 changes here, so every later read of w30, including the w60 group below, sees the
    // updated word.
    state.w30 ^= state.w164;
    state.w164 = state.w63 | state.w31;
    state.w118 ^= state.w164;
    state.w124 = (~state.w118) & state.w55;
    state.w124 ^= state.w104;
    state.w124 = (~state.w124) & state.w47;
    state.w118 |= state.w55;
    state.w64 = (~state.w164) & state.w55;
    state.w64 ^= state.w112;
    state.w64 &= state.w47;
    state.w112 = state.w39 & state.w63;
    state.w111 = (~state.w111) & state.w63;
    state.w111 ^= state.w86;
    // w26 accumulates, and the following lines form the basic pair functions of w34 and w26: XOR,
    // AND, and-not in both directions, and OR.
    state.w26 ^= state.w111;
    state.w111 = state.w50 & state.w26;
    state.w86 = state.w34 ^ state.w26;
    state.w33 = state.w34 & state.w26;
    state.w162 = (~state.w26) & state.w34;
    // a | (~a & b) equals a | b, so w114 matches w92 = w26 | w34; for example a = 1100, b = 1010
    // gives 1100 | 0010 = 1110.
    state.w114 = state.w26 | state.w162;
    state.w160 = (~state.w34) & state.w26;
    state.w92 = state.w26 | state.w34;
    state.w68 = (~state.w63) & state.w39;
    state.w68 ^= state.w63;
    state.w116 = (~state.w55) & state.w68;
    state.w158 &= state.w63;
    state.w158 ^= state.w18;
    state.w40 ^= state.w158;
    state.w123 ^= state.w63;
    state.w91 ^= state.w123;
    state.w67 ^= state.w123;
    state.w67 &= state.w47;
    state.w67 ^= state.w91;
    state.w91 = (~state.w31) & state.w63;
    state.w142 ^= state.w91;
    state.w17 ^= state.w142;
    state.w48 ^= state.w17;
    state.w125 ^= state.w91;
    state.w125 = (~state.w55) & state.w125;
    state.w125 ^= state.w25;
    state.w125 &= state.w47;
    state.w125 ^= state.w103;
    state.w125 |= state.w89;
    state.w112 ^= state.w91;
    state.w112 = (~state.w112) & state.w47;
    state.w112 ^= state.w101;
    state.w125 ^= state.w112;
    state.w8 ^= state.w125;
    state.w125 = state.w39 & state.w91;
    state.w125 ^= state.w91;
    state.w125 = (~state.w55) & state.w125;
    state.w125 ^= state.w164;
    state.w124 ^= state.w125;
    state.w124 = (~state.w89) & state.w124;
    state.w124 ^= state.w48;
    state.w124 ^= state.w58;
    state.w1 ^= state.w91;
    state.w116 ^= state.w1;
    state.w64 ^= state.w116;
    state.w91 |= state.w31;
    state.w116 = state.w91 ^ state.w39;
    state.w116 = (~state.w55) & state.w116;
    state.w116 ^= state.w68;
    state.w116 = (~state.w116) & state.w47;
    state.w116 ^= state.w98;
    state.w116 |= state.w89;
    state.w116 ^= state.w67;
    // After w60 accumulates, w116 = (w30 | w60) ^ w60 equals w30 & ~w60, and w67, w68 and w48 each
    // take ~w30 & w60 as separate copies.
    state.w60 ^= state.w116;
    state.w116 = state.w30 | state.w60;
    state.w116 ^= state.w60;
    state.w67 = (~state.w30) & state.w60;
    state.w98 = (~state.w122) & state.w60;
    state.w68 = (~state.w30) & state.w60;
    state.w1 = state.w30 | state.w60;
    state.w48 = (~state.w30) & state.w60;
    state.w91 &= state.w39;
    state.w91 ^= state.w164;
    state.w118 ^= state.w91;
    state.w118 &= state.w47;
    state.w91 |= state.w55;
    state.w91 ^= state.w104;
    state.w118 ^= state.w91;
    state.w118 = (~state.w89) & state.w118;
    state.w118 ^= state.w64;
    state.w10 ^= state.w118;
    // w77 becomes (~w58 & w77) ^ w70 and is folded into w53, which drives the group with w29, w45,
    // w37, w61 and w7.
    state.w77 = (~state.w58) & state.w77;
    state.w77 ^= state.w70;
    state.w53 ^= state.w77;
    state.w77 = state.w29 ^ state.w53;
    state.w77 = (~state.w37) & state.w77;
    state.w70 = state.w53 & state.w110;
    state.w70 = (~state.w37) & state.w70;
    state.w118 = state.w53 & state.w145;
    state.w118 ^= state.w78;
    state.w118 = (~state.w37) & state.w118;
    state.w64 = state.w53 & state.w78;
    state.w64 ^= state.w78;
    state.w91 = (~state.w29) & state.w53;
    state.w91 &= state.w37;
    state.w104 = (~state.w45) & state.w53;
    state.w113 ^= state.w104;
    state.w113 &= state.w61;
    state.w104 = (~state.w45) & state.w53;
    state.w104 ^= state.w94;
    state.w118 ^= state.w104;
    state.w113 ^= state.w118;
    state.w113 |= state.w7;
    state.w118 = state.w95 ^ state.w53;
    state.w118 ^= state.w37;
    state.w104 = (~state.w29) & state.w53;
    state.w104 ^= state.w29;
    state.w164 = (~state.w37) & state.w104;
    state.w164 ^= state.w78;
    state.w104 |= state.w37;
    state.w104 ^= state.w53;
    state.w104 &= state.w61;
    state.w104 ^= state.w164;
    state.w113 ^= state.w104;
    // w2 accumulates; w113, w104 and w125 all start as ~w149 & w2.
    state.w2 ^= state.w113;
    state.w113 = (~state.w149) & state.w2;
    state.w104 = (~state.w149) & state.w2;
    state.w164 = state.w162 & state.w2;
    state.w164 |= state.w10;
    // (~w149 & w2) ^ w2 reduces to w149 & w2.
    state.w125 = (~state.w149) & state.w2;
    state.w125 ^= state.w2;
    state.w112 = (~state.w2) & state.w86;
    state.w101 = (~state.w160) & state.w2;
    state.w101 = (~state.w10) & state.w101;
    state.w103 = (~state.w29) & state.w53;
    state.w103 ^= state.w110;
    state.w73 ^= state.w103;
    state.w73 &= state.w61;
    state.w103 = state.w53 & state.w110;
    state.w103 ^= state.w78;
    state.w25 = state.w53 & state.w45;
    state.w91 ^= state.w25;
    state.w91 &= state.w61;
    state.w91 ^= state.w70;
    state.w91 |= state.w7;
    state.w25 |= state.w37;
    state.w25 ^= state.w64;
    state.w73 ^= state.w25;
    state.w95 &= state.w53;
    state.w95 ^= state.w29;
    state.w69 ^= state.w95;
    state.w69 = (~state.w69) & state.w61;
    state.w145 ^= state.w53;
    state.w95 = (~state.w110) & state.w53;
    state.w95 ^= state.w143;
    state.w95 = (~state.w95) & state.w37;
    state.w95 ^= state.w103;
    state.w87 ^= state.w95;
    state.w91 ^= state.w87;
    // w4 accumulates w91, and w91 is immediately reused for w12 & w4.
    state.w4 ^= state.w91;
    state.w91 = state.w12 & state.w4;
    state.w87 = state.w4 & state.w26;
    state.w95 = state.w50 & state.w87;
    state.w111 ^= state.w87;
    state.w143 = (~state.w26) & state.w4;
    // ~(~w26 & w4) & w4 reduces to w26 & w4; for example w26 = 1100, w4 = 1010 gives w143 = 0010
    // and then 1101 & 1010 = 1000.
    state.w25 = (~state.w143) & state.w4;
    state.w64 = (~state.w25) & state.w50;
    state.w70 = (~state.w143) & state.w50;
    state.w17 = state.w50 & state.w143;
    state.w142 = state.w50 & state.w143;
    state.w123 = state.w50 & state.w143;
    state.w123 ^= state.w26;
    state.w95 ^= state.w143;
    state.w158 = state.w50 & state.w143;
    state.w143 = (~state.w143) & state.w50;
    state.w143 ^= state.w26;
    state.w18 = (~state.w4) & state.w50;
    state.w18 ^= state.w4;
    state.w140 = state.w26 ^ state.w4;
    state.w70 ^= state.w140;
    state.w120 = (~state.w140) & state.w50;
    state.w120 ^= state.w87;
    state.w87 = state.w50 & state.w140;
    state.w87 ^= state.w25;
    state.w25 = state.w26 | state.w4;
    state.w158 ^= state.w25;
    state.w64 ^= state.w25;
    state.w141 = (~state.w4) & state.w50;
    state.w141 ^= state.w140;
    state.w79 = (~state.w4) & state.w50;
    state.w79 ^= state.w25;
    state.w25 = (~state.w4) & state.w26;
    state.w147 = state.w50 & state.w25;
    state.w142 ^= state.w25;
    state.w137 = state.w25 | state.w4;
    state.w128 = state.w50 & state.w137;
    state.w128 ^= state.w140;
    state.w131 = state.w50 & state.w137;
    state.w131 ^= state.w26;
    state.w154 = (~state.w94) & state.w53;
    state.w154 ^= state.w78;
    state.w154 |= state.w37;
    state.w154 ^= state.w103;
    state.w69 ^= state.w154;
    state.w69 = (~state.w7) & state.w69;
    state.w69 ^= state.w73;
    state.w16 ^= state.w69;
    // With w16 just updated, these four lines form w32 | w16 (by the identity (~a & b) ^ a = a |
    // b), ~w32 & w16, w32 ^ w16 and w32 & w16.
    state.w69 = (~state.w32) & state.w16;
    state.w69 ^= state.w32;
    state.w73 = (~state.w32) & state.w16;
    state.w154 = state.w32 ^ state.w16;
    state.w103 = state.w16 & state.w32;
    state.w94 = (~state.w94) & state.w53;
    state.w94 ^= state.w110;
    state.w77 ^= state.w94;
    state.w94 = (~state.w77) & state.w61;
    state.w94 ^= state.w118;
    state.w77 &= state.w61;
    state.w118 = state.w45 ^ state.w53;
    state.w118 = (~state.w37) & state.w118;
    state.w118 ^= state.w145;
    state.w77 ^= state.w118;
    state.w77 = (~state.w7) & state.w77;
    state.w77 ^= state.w94;
    // w22 accumulates and is paired with w60 and w30; several words here take different and-not or
    // OR forms of these three.
    state.w22 ^= state.w77;
    state.w77 = state.w60 | state.w22;
    state.w48 ^= state.w77;
    state.w94 = (~state.w60) & state.w77;
    state.w94 |= state.w30;
    state.w118 = state.w22 & state.w60;
    state.w145 = state.w30 | state.w118;
    state.w145 ^= state.w77;
    state.w110 = state.w30 | state.w118;
    state.w78 = (~state.w118) & state.w60;
    state.w132 = state.w78 ^ state.w30;
    state.w68 ^= state.w22;
    state.w82 = state.w22 ^ state.w60;
    state.w81 = state.w30 | state.w82;
    state.w81 ^= state.w118;
    state.w102 = (~state.w30) & state.w82;
    state.w102 ^= state.w77;
    state.w77 = (~state.w60) & state.w22;
    state.w110 ^= state.w77;
    state.w56 = (~state.w30) & state.w77;
    state.w56 ^= state.w60;
    state.w119 = (~state.w30) & state.w77;
    state.w77 = (~state.w30) & state.w77;
    state.w77 ^= state.w82;
    state.w88 ^= state.w146;
    state.w88 |= state.w28;
    state.w88 ^= state.w80;
    state.w80 = (~state.w88) & state.w58;
    state.w80 ^= state.w129;
    // w49 accumulates, and w138, w72, w150, w144, w74, w155, w13 and w151 are each widened by w49
    // or masked against it.
    state.w49 ^= state.w80;
    state.w138 |= state.w49;
    state.w138 ^= state.w99;
    state.w138 |= state.w134;
    state.w72 |= state.w49;
    state.w72 ^= state.w127;
    state.w150 |= state.w49;
    state.w150 ^= state.w66;
    state.w150 = (~state.w134) & state.w150;
    state.w144 = (~state.w49) & state.w144;
    state.w144 ^= state.w100;
    state.w74 |= state.w49;
    state.w74 ^= state.w106;
    state.w74 |= state.w134;
    state.w74 ^= state.w144;
    state.w14 ^= state.w74;
    state.w74 = state.w14 | state.w30;
    state.w144 = (~state.w14) & state.w1;
    state.w155 |= state.w49;
    state.w155 ^= state.w163;
    state.w138 ^= state.w155;
    // w0 accumulates; w155, w163, w66, w127 and w99 each hold their own copy of ~w0 & w54, using
    // the w54 updated earlier.
    state.w0 ^= state.w138;
    state.w138 = (~state.w0) & state.w32;
    state.w138 = (~state.w138) & state.w8;
    state.w155 = (~state.w0) & state.w54;
    state.w163 = (~state.w0) & state.w54;
    state.w106 = state.w54 & state.w0;
    state.w100 = state.w54 & state.w0;
    state.w100 = (~state.w100) & state.w30;
    state.w66 = (~state.w0) & state.w54;
    // w73 and w154 come from the w32/w16 pair and are masked by the new w0 here.
    state.w73 &= state.w0;
    state.w154 = (~state.w0) & state.w154;
    state.w127 = (~state.w0) & state.w54;
    state.w127 &= state.w30;
    state.w99 = (~state.w0) & state.w54;
    state.w13 = (~state.w49) & state.w13;
    state.w13 ^= state.w153;
    state.w13 |= state.w134;
    state.w13 ^= state.w72;
    state.w36 ^= state.w13;
    state.w151 = (~state.w49) & state.w151;
    state.w151 ^= state.w126;
    state.w150 ^= state.w151;
    // w105 accumulates and is then combined with w160, w34, w114, w92 and w86, with w2 and w10 as
    // further masks.
    state.w105 ^= state.w150;
    state.w150 = state.w105 & state.w160;
    state.w150 = (~state.w2) & state.w150;
    state.w151 = state.w160 ^ state.w105;
    state.w151 |= state.w2;
    state.w126 = state.w105 & state.w34;
    state.w126 ^= state.w33;
    state.w33 = (~state.w2) & state.w126;
    state.w13 = state.w105 & state.w114;
    state.w13 |= state.w2;
    state.w72 = (~state.w92) & state.w105;
    state.w72 ^= state.w86;
    state.w112 ^= state.w72;
    state.w112 = (~state.w10) & state.w112;
    state.w112 ^= state.w150;
    state.w150 = (~state.w34) & state.w105;
    state.w150 ^= state.w86;
    state.w13 ^= state.w150;
    state.w150 = state.w105 & state.w34;
    state.w150 ^= state.w34;
    state.w150 |= state.w2;
    state.w162 &= state.w105;
    state.w151 ^= state.w162;
    state.w151 |= state.w10;
    state.w162 = state.w105 & state.w34;
    state.w162 ^= state.w160;
    state.w162 = (~state.w2) & state.w162;
    state.w162 ^= state.w126;
    state.w162 = (~state.w10) & state.w162;
    state.w162 ^= state.w13;
    state.w13 = state.w2 | state.w105;
    state.w13 &= state.w10;
    state.w126 = (~state.w86) & state.w105;
    state.w126 ^= state.w34;
    state.w153 = state.w2 | state.w126;
    state.w80 = (~state.w34) & state.w105;
    state.w80 |= state.w2;
    state.w80 ^= state.w126;
    state.w92 = (~state.w92) & state.w105;
    state.w92 ^= state.w160;
    state.w126 = state.w105 & state.w160;
    state.w126 ^= state.w26;
    state.w126 |= state.w2;
    state.w126 ^= state.w72;
    state.w101 ^= state.w126;
    state.w126 = (~state.w26) & state.w105;
    state.w126 ^= state.w86;
    state.w150 ^= state.w126;
    state.w13 ^= state.w150;
    state.w150 |= state.w10;
    state.w150 ^= state.w80;
    state.w33 ^= state.w126;
    state.w33 |= state.w10;
    state.w33 ^= state.w92;
    state.w92 = (~state.w160) & state.w105;
    state.w92 ^= state.w34;
    state.w92 = (~state.w2) & state.w92;
    state.w151 ^= state.w92;
    state.w114 &= state.w105;
    state.w114 ^= state.w160;
    state.w153 ^= state.w114;
    state.w164 ^= state.w153;
    state.w58 = (~state.w58) & state.w88;
    state.w58 ^= state.w129;
    // w35 accumulates w58, which has just become (~w58 & w88) ^ w129; this reads w88 as built from
    // w146, w28 and w80, and the incoming w58 that earlier steps also read.
    state.w35 ^= state.w58;
    state.w161 |= state.w35;
    state.w161 ^= state.w133;
    state.w161 &= state.w43;
    state.w65 = (~state.w35) & state.w65;
    state.w65 ^= state.w108;
    state.w75 |= state.w35;
    state.w75 ^= state.w97;
    // w108 = ~(~w35 & w19) & w19 reduces to w35 & w19.
    state.w97 = (~state.w35) & state.w19;
    state.w108 = (~state.w97) & state.w19;
    state.w133 = state.w3 | state.w108;
    state.w58 = state.w27 | state.w108;
    state.w108 |= state.w27;
    state.w108 &= state.w57;
    state.w129 = (~state.w27) & state.w97;
    state.w129 ^= state.w97;
    state.w129 &= state.w57;
    state.w157 = (~state.w35) & state.w157;
    state.w157 ^= state.w152;
    state.w161 ^= state.w157;
    // w6 accumulates here; it was read as a mask in the early blocks, which therefore used its
    // incoming value.
    state.w6 ^= state.w161;
    // (w6 | w122) ^ w122 equals w6 & ~w122; w157 and w161 both receive that value masked by w60.
    state.w161 = state.w6 | state.w122;
    state.w161 ^= state.w122;
    state.w157 = state.w161 & state.w60;
    state.w161 &= state.w60;
    state.w152 = (~state.w6) & state.w60;
    state.w152 = (~state.w152) & state.w52;
    state.w88 = state.w6 | state.w122;
    state.w153 = (~state.w60) & state.w88;
    state.w88 |= state.w60;
    state.w114 = state.w35 ^ state.w27;
    state.w114 &= state.w57;
    state.w160 = (~state.w27) & state.w35;
    state.w160 ^= state.w19;
    state.w160 = (~state.w160) & state.w57;
    state.w160 ^= state.w19;
    state.w160 |= state.w3;
    state.w160 ^= state.w129;
    state.w160 = (~state.w11) & state.w160;
    state.w130 |= state.w35;
    state.w130 ^= state.w59;
    state.w130 = (~state.w130) & state.w43;
    state.w130 ^= state.w65;
    // w135 accumulates and then masks w151, w101, w112, w33 and w125; the first three are then
    // folded into w39, w45 and w134.
    state.w135 ^= state.w130;
    state.w151 = (~state.w135) & state.w151;
    state.w151 ^= state.w13;
    state.w39 ^= state.w151;
    state.w101 = (~state.w135) & state.w101;
    state.w101 ^= state.w164;
    state.w45 ^= state.w101;
    state.w101 = (~state.w135) & state.w2;
    state.w112 |= state.w135;
    state.w112 ^= state.w162;
    state.w134 ^= state.w112;
    state.w33 |= state.w135;
    state.w33 ^= state.w150;
    state.w33 ^= state.w43;
    state.w125 = (~state.w135) & state.w125;
    state.w76 |= state.w35;
    state.w76 ^= state.w107;
    state.w76 &= state.w43;
    state.w107 = state.w35 ^ state.w19;
    state.w159 ^= state.w107;
    state.w150 = state.w159 ^ state.w57;
    state.w159 |= state.w57;
    state.w112 = (~state.w19) & state.w35;
    state.w162 = state.w112 ^ state.w27;
    state.w162 ^= state.w57;
    state.w93 ^= state.w112;
    state.w108 ^= state.w93;
    state.w108 = (~state.w3) & state.w108;
    state.w164 = (~state.w27) & state.w112;
    state.w151 = (~state.w27) & state.w112;
    state.w151 ^= state.w97;
    state.w58 ^= state.w112;
    state.w13 = (~state.w58) & state.w57;
    state.w13 ^= state.w151;
    state.w108 ^= state.w13;
    state.w58 &= state.w57;
    state.w13 = (~state.w27) & state.w35;
    state.w13 ^= state.w97;
    state.w114 ^= state.w13;
    state.w114 = (~state.w3) & state.w114;
    state.w13 = (~state.w27) & state.w35;
    state.w13 = (~state.w13) & state.w57;
    state.w151 = state.w27 | state.w35;
    state.w151 ^= state.w97;
    // The last values of w130, w151, w13 and the other words written here stay in the state object
    // when process returns, so later readers of this CipherState see them.
    state.w130 = state.w151 | state.w57;
  }
}
